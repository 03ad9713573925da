// Stand-in for the ConvenientBanner library (looping banners), which is not served; written from this app's callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ConvenientBanner library: makes and fills the view of one banner page;
 * written from this app's callers.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
