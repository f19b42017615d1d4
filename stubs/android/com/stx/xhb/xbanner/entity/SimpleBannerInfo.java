/*
 * Replacement for XBanner's banner item type (not served here): only the member the app overrides.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    /** What the banner shows for this item. */
    public abstract Object getXBannerUrl();
}
