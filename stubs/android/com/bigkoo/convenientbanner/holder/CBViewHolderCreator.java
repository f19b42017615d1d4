/*
 * Replacement for ConvenientBanner (not served here): only the members the app calls.
 */
package com.bigkoo.convenientbanner.holder;

/** Makes a holder for each page. */
public interface CBViewHolderCreator<H extends Holder<?>> {
    H createHolder();
}
