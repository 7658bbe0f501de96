// Stand-in for the maker's ads library (com.google.ads.pro.base.BannerAds), which no registry
// serves. There is no ad network here: a banner has nothing to show, pause or destroy.
package com.google.ads.pro.base

import android.widget.FrameLayout

/**
 * T is the ad network's banner type; there is none here.
 */
class BannerAds<T> {
    fun showAds(frame: FrameLayout) {}

    fun pauseAds() {}

    fun destroyAds() {}
}
