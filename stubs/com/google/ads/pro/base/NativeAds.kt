// Stand-in for the maker's ads library (com.google.ads.pro.base.NativeAds), which no registry
// serves. There is no ad network here: a native ad adds nothing to its frame.
package com.google.ads.pro.base

import android.widget.FrameLayout

/**
 * T is the ad network's native ad type; there is none here.
 */
class NativeAds<T> {
    fun showAds(frame: FrameLayout) {}

    fun destroyAds() {}
}
