// Stand-in for the maker's ads library (com.proxglobal.ads.AdsUtils), which no registry serves.
// There is no ad network here: every load succeeds at once, every show reports its success and
// then its closing (a reward ad its reward in between), and a shown ad adds nothing to its frame.
// Results come through the main looper, as an ad network's would. A test may set failLoads or
// failShows to reach the app's failure paths, and loadDelayMs to slow loads; the app never sets them.
package com.proxglobal.ads

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

object AdsUtils {
    private const val NO_AD = "No ad network"
    private const val REWARD_AMOUNT = 1
    private const val REWARD_TYPE = "reward"

    var shimmerBanner = false
    var shimmerBaseColor = Color.LTGRAY
    var shimmerHighlightColor = Color.WHITE

    /** Set by tests only: loads report onLoadFailed. */
    var failLoads = false

    /** Set by tests only: shows report onShowFailed. */
    var failShows = false

    /** Set by tests only: loads other than the splash ad's report this many ms later. */
    var loadDelayMs = 0L

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The ads library is ready at once, so onReady runs straight away.
     */
    fun observeLoadAds(owner: LifecycleOwner, onReady: () -> Unit) {
        onReady()
    }

    /**
     * A native ad here has no layout to fill, so the style is not kept.
     */
    fun addStyleNative(style: Int, layout: Int) {}

    /**
     * The owner only scopes a real network's loading; here the status comes at once.
     */
    fun loadSplashAds(
        activity: Activity,
        owner: LifecycleOwner,
        onStatus: (InterstitialAds.Status) -> Unit
    ): InterstitialAds? {
        handler.post {
            onStatus(if (failLoads) InterstitialAds.Status.FAILED else InterstitialAds.Status.LOADED)
        }
        return InterstitialAds()
    }

    fun showSplashAds(activity: Activity, callback: ShowAdsCallback) {
        show(callback, false)
    }

    fun loadInterstitialAds(activity: Activity, idName: String, callback: LoadAdsCallback) {
        load(callback)
    }

    fun showInterstitialAds(activity: Activity, idName: String, callback: ShowAdsCallback) {
        show(callback, false)
    }

    fun loadBannerAds(
        activity: Activity,
        frAd: FrameLayout,
        idName: String,
        callback: LoadAdsCallback,
        shimmerBanner: Boolean,
        shimmerBaseColor: Int,
        shimmerHighlightColor: Int
    ): BannerAds<*>? {
        load(callback)
        return BannerAds<Nothing>()
    }

    fun loadNativeAds(
        activity: Activity,
        frAd: FrameLayout?,
        idName: String,
        callback: LoadAdsCallback
    ): NativeAds<*>? {
        load(callback)
        return NativeAds<Nothing>()
    }

    fun loadRewardAds(activity: Activity, idName: String, callback: LoadAdsCallback) {
        load(callback)
    }

    fun showRewardAds(activity: Activity, idName: String, callback: ShowAdsCallback) {
        show(callback, true)
    }

    private fun load(callback: LoadAdsCallback) {
        handler.postDelayed({
            if (failLoads) callback.onLoadFailed(NO_AD) else callback.onLoadSuccess()
        }, loadDelayMs)
    }

    private fun show(callback: ShowAdsCallback, reward: Boolean) {
        handler.post {
            if (failShows) {
                callback.onShowFailed(NO_AD)
            } else {
                callback.onShowSuccess()
                if (reward) callback.onGetReward(REWARD_AMOUNT, REWARD_TYPE)
                callback.onAdClosed()
            }
        }
    }
}
