/*
 * Replacement for ConvenientBanner (not served here): only the members the app calls.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one page and shows an item in it. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
