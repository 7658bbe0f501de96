// Stand-in for the maker's ads library (com.google.ads.pro.base.InterstitialAds), which no
// registry serves: the splash interstitial that AdsUtils.loadSplashAds returns, and its load status.
package com.google.ads.pro.base

class InterstitialAds {
    enum class Status { LOADED, FAILED }
}
