/*
 * Provides a base for view-binding fragments: it applies the saved locale, inflates the binding,
 * then runs the subclass setup hooks in a fixed order. It also offers helpers for reward,
 * interstitial, banner and native ads, plus a connectivity receiver. Banner and native ads are
 * kept in fields together with the frames they fill. A purchase action registered in onResume can
 * then destroy them and hide those frames, and onDestroyView releases them along with the view.
 * Most ad helpers return early when PurchaseUtils.isRemoveAds_2() is true, but showInter and
 * loadBanner have no such check.
 */
package com.example.chatgpt.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.NetworkUtil
import com.example.chatgpt.utils.RewardUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.toGone
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.hawk.Hawk
import com.proxglobal.ads.AdsUtils
import com.proxglobal.purchase.PurchaseUtils
import java.util.Locale

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Only assigned in onCreateView, so binding is usable only from then on.
     */
    private var _binding: T? = null
    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = _binding as T
    /**
     * Set by the two purchase actions registered in onResume.
     */
    var isPurchased: Boolean = false

    /**
     * Created by registerNetworkReceiver and unregistered in onDestroyView.
     */
    private var receiverNetwork: BroadcastReceiver? = null
    /**
     * Handle returned by AdsUtils.loadBannerAds. The load callback shows it, and the purchase
     * action and onDestroyView destroy it and reset it to null.
     */
    var banner: BannerAds<*>? = null
    /**
     * Remembered so the purchase action can hide the frame after the ad is destroyed.
     */
    private var frameAd: FrameLayout? = null
    private var frameNativeAd: FrameLayout? = null
    var native: NativeAds<*>? = null

    /**
     * Responsible for initializing the data binding View
     * use in onCreateView()
     *
     * @return DataBinding view
     */
    abstract fun getDataBinding(): T

    /**
     * Reads the remote config key "theme_blue"; subclasses may override it with a fixed answer.
     */
    open fun isBlueTheme(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("theme_blue")
    }

    /**
     * Initialize the ViewModel
     */
    open fun initViewModel() {}

    /**
     * Initialize UI View
     */
    open fun initView() {}

    /**
     * Add an Event for view and widget
     * Implement View Listener
     */
    open fun addEvent() {}

    /***
     * observe Event
     */
    open fun addObservers() {}
    open fun initData() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before getDataBinding so the inflated layout resolves resources with the saved
        // locale.
        updateLanguage()
        _binding = getDataBinding()
        return binding.root
    }

    fun registerNetworkReceiver(callback: () -> Unit) {
        // Calling this again replaces the field, so only the latest receiver is unregistered in
        // onDestroyView.
        receiverNetwork = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The callback runs only on connectivity broadcasts that find a connection, and
                // never on a disconnect.
                if (NetworkUtil.isConnection(context!!)) {
                    callback.invoke()
                }
            }
        }
        // If the fragment is detached, context is null and nothing is registered.
        context?.let {
            AppUtils.registerReceiverNotExported(
                it, receiverNetwork, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }
    }

    open fun isTestAdsCaseB(): Boolean {
        return false
    }

    fun showReward(
        activity: Activity,
        idName: String,
        onRewarded: () -> Unit,
        onError: () -> Unit,
        onClose: () -> Unit
    ) {
        // With ads removed, the reward is granted at once and neither onError nor onClose is
        // invoked.
        if (PurchaseUtils.isRemoveAds_2()) {
            onRewarded.invoke()
            return
        }
        RewardUtils.showReward(
            activity,
            idName,
            onRewarded,
            onError,
            onClose
        )
    }

    fun loadReward(activity: Activity, idName: String) {
        if (PurchaseUtils.isRemoveAds_2()) {
            return
        }
        RewardUtils.loadReward(activity, idName)
    }

    private fun updateLanguage() {
        // Both values come from Hawk; the language falls back to "en".
        val countryCode = Hawk.get("country", "")
        Locale(Hawk.get("language_code", "en"), countryCode).apply {
            // Works on a copy of the current configuration, then writes it back with the current
            // display metrics.
            val config: Configuration = Configuration(resources.configuration)
            config.setLocale(this)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View model first, then views, listeners and observers, so initData runs with everything
        // already set up.
        initViewModel()
        initView()
        addEvent()
        addObservers()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The first action marks the user as purchased, pauses and destroys both ads, and hides
        // their frames. The second action only clears isPurchased. Exceptions are printed rather
        // than rethrown.
        PurchaseUtils.setActionPurchase({
            try {
                isPurchased = true
                banner?.pauseAds()
                banner?.destroyAds()
                banner = null
                native?.destroyAds()
                native = null
                frameNativeAd?.toGone()
                frameAd?.toGone()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            isPurchased = false
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // A failure here is ignored so the ad teardown below still runs.
        try {
            frameAd?.removeAllViews()
        } catch (e: Exception) {
        }
        // The ads belong to this view: destroyed with it, they are loaded again with the next one.
        banner?.destroyAds()
        banner = null
        native?.destroyAds()
        native = null
        // Throws if registerNetworkReceiver was never called or never registered the receiver; the
        // exception is swallowed.
        try {
            context?.unregisterReceiver(receiverNetwork)
        } catch (e: Exception) {
        }
    }

    fun loadInter(
        idName: String,
    ) {
        if (PurchaseUtils.isRemoveAds_2()) {
            return
        }
        activity?.let { activity ->
            val idNameAds = if (isTestAdsCaseB()) {
                "ID_Inter_All"
            } else {
                idName
            }
            AdsUtils.loadInterstitialAds(activity, idNameAds, object : LoadAdsCallback() {
                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    logFirebaseEvent("inter_ads_load_success_${idName}")
                    Log.d("log_ads", "onLoadSuccess: $idNameAds")
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    logFirebaseEvent("inter_ads_load_fail_${idName}")
                    Log.d("log_ads", "onLoadFailed: $idNameAds")
                }
            })
        }
    }

    fun showInter(idName: String, onNextScreen: () -> Unit) {
        // Without an activity nothing happens and onNextScreen is never called.
        activity?.let { activity ->
            val idNameAds = if (isTestAdsCaseB()) {
                "ID_Inter_All"
            } else {
                idName
            }
            AdsUtils.showInterstitialAds(activity, idNameAds, object : ShowAdsCallback() {
                // A failed show still moves on, so navigation never waits on a missing ad.
                override fun onShowFailed(message: String?) {
                    super.onShowFailed(message)
                    logFirebaseEvent("inter_ads_show_fail_${idName}")
                    Log.d("log_ads", "$idNameAds onShowFailed: $message")
                    nextToScreen()
                }

                // Success does not navigate; onAdClosed does, once the user dismisses the ad.
                override fun onShowSuccess() {
                    logFirebaseEvent("inter_ads_show_success_${idName}")
                    super.onShowSuccess()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("log_ads", "$idNameAds onAdClosed: ")
                    nextToScreen()
                }

                private fun nextToScreen() {
                    onNextScreen.invoke()
                }
            })
        }
    }

    fun loadBanner(idName: String, frAd: FrameLayout) {
        // Clears the frame of any earlier banner before the new load starts.
        frAd.removeAllViews()
        frameAd = frAd
        // Stays null when the fragment has no activity, so the callbacks below then have no banner
        // to show.
        banner = activity?.let {
            AdsUtils.loadBannerAds(
                it,
                frAd,
                idName,
                object : LoadAdsCallback() {
                    override fun onLoadSuccess() {
                        super.onLoadSuccess()
                        logFirebaseEvent("banner_ads_load_success_${idName}")
                        Log.d("ntduc_debug", "$idName onLoadSuccess: ")
                        try {
                            // Emptying the frame first leaves the banner as its only child.
                            frAd.removeAllViews()
                            banner?.showAds(frAd)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onLoadFailed(message: String?) {
                        super.onLoadFailed(message)
                        logFirebaseEvent("banner_ads_load_fail_${idName}")
                        // On failure, the handle is destroyed and the frame emptied, so nothing is
                        // left in the slot.
                        banner?.destroyAds()
                        banner = null
                        frAd.removeAllViews()
                        Log.d("ntduc_debug", "$idName onLoadFailed: $message")
                    }
                },
                shimmerBanner = AdsUtils.shimmerBanner,
                shimmerBaseColor = AdsUtils.shimmerBaseColor,
                shimmerHighlightColor = AdsUtils.shimmerHighlightColor
            )
        }
    }

    fun loadNative(idName: String, frAd: FrameLayout) {
        // With ads removed, the frame is emptied and no load starts.
        if (PurchaseUtils.isRemoveAds_2()) {
            frAd.removeAllViews()
            return
        }
        // Stored before loading so a later purchase can hide it.
        frameNativeAd = frAd
        native = activity?.let {
            AdsUtils.loadNativeAds(
                activity = it,
                frAd = frAd,
                idName = idName,
                object : LoadAdsCallback() {
                    override fun onLoadSuccess() {
                        super.onLoadSuccess()
                        logFirebaseEvent("native_ads_load_success_${idName}")
                        Log.d("ntduc_debug", "$idName onLoadSuccess: ")
                        // As with the banner, the frame is cleared so the native ad is its only
                        // child.
                        frAd.removeAllViews()
                        native?.showAds(frAd)
                    }

                    // Unlike the banner, a failed native load keeps both the handle and the
                    // frame's contents.
                    override fun onLoadFailed(message: String?) {
                        super.onLoadFailed(message)
                        logFirebaseEvent("native_ads_load_fail_${idName}")
                        Log.d("ntduc_debug", "$idName onLoadFailed: + $message")
                    }
                },
            )
        }
    }
}
