/*
 * Abstract base for the app's screens: it sets window flags and the locale before super.onCreate,
 * logs a screen event, then calls the subclass hooks initViewBinding and observeViewModel. It also
 * owns the ad plumbing. Banner and native ads are kept in fields along with their containers, so
 * the purchase action registered in onResume can destroy them and hide the frames. The banner,
 * native and reward helpers skip ads when PurchaseUtils.isRemoveAds_2 is true. A connectivity
 * receiver that subclasses can register is unregistered in onDestroy.
 */
package com.example.chatgpt.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.chatgpt.ui.component.splash.SplashActivity
import com.example.chatgpt.utils.AppUtils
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

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set by loadBanner, then destroyed and nulled either by the purchase action in onResume or by
     * a failed load.
     */
    var banner: BannerAds<*>? = null
    /**
     * Set by loadNative, and destroyed and nulled only by the purchase action in onResume.
     */
    var native: NativeAds<*>? = null
    /**
     * Updated by the two actions passed to PurchaseUtils in onResume; it stays false until one of
     * them runs.
     */
    var isPurchased = false
    /**
     * The last containers given to loadBanner and loadNative, kept so the purchase action can hide
     * them.
     */
    private var frameAd: FrameLayout? = null
    private var frameNativeAd: FrameLayout? = null
    /**
     * Created by registerNetworkReceiver and unregistered in onDestroy; it stays null if that
     * method is never called.
     */
    private var receiver: BroadcastReceiver? = null


    /**
     * Reads the Remote Config key theme_blue; subclasses may override this to force a theme.
     */
    open fun isBlueTheme(): Boolean {
        return FirebaseRemoteConfig.getInstance()
            .getBoolean("theme_blue")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and the resource locale are applied before super.onCreate, so views
        // inflated later in initViewBinding use the chosen language.
        hideSystemUI()
        updateLanguage()
        super.onCreate(savedInstanceState)
        // simpleName!! throws for anonymous subclasses, which have no simple name.
        logFirebaseEvent(this::class.simpleName!!)
        AdsUtils.observeLoadAds(this) {
            Log.d("BaseActivity", "onCreate: observeLoadAds")
        }
        initViewBinding()
        observeViewModel()
        // A non-null bundle means the activity is being recreated from saved state. Instead of
        // restoring, the app restarts at SplashActivity with hasAds set to false and finishes this
        // activity. Binding and observers were already set up above, so they run once before the
        // redirect.
        if (savedInstanceState != null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("hasAds", false)
            startActivity(intent)
            finish()
            return
        }
    }

    private fun hideSystemUI() {
        // Immersive sticky with a hidden navigation bar: the bar comes back briefly after a swipe
        // and then hides again.
        window.decorView.systemUiVisibility =
            ( // Set the mode flag to immersive sticky, this will hide flags after being used
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Hide the navigation bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )

    }


    protected abstract fun initViewBinding()
    abstract fun observeViewModel()
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This bundle comes back to onCreate on recreation, where any non-null bundle triggers the
        // splash redirect; this class never reads the homeTab value.
        outState.putBoolean("homeTab", true)
    }

    fun registerNetworkReceiver(callback: () -> Unit) {
        // The callback runs on every delivered broadcast without checking the intent, so it fires
        // on both connect and disconnect.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                callback.invoke()
            }
        }

        AppUtils.registerReceiverNotExported(
            this, receiver, IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"
            )
        )
    }

    private fun updateLanguage() {
        // The locale comes from two Hawk keys: language_code (default en) and country (default
        // empty). For example, fr with CA gives Locale(fr, CA); with nothing stored it is plain
        // English with no region.
        val langCode = Hawk.get("country", "")
        val locale = Locale(Hawk.get("language_code", "en"), langCode)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so the actions refer to the visible activity. The first
        // action marks the user as purchased, tears down both ad types (pausing the banner before
        // destroying it) and hides the stored frames; any exception there is printed and ignored.
        // The second action only clears the flag.
        PurchaseUtils.setActionPurchase({
            isPurchased = true
            try {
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

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception is ignored, including the case where no receiver was ever registered.
            unregisterReceiver(receiver)
        } catch (ignore: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button closes this screen rather than navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Computed once, on first use. On Android Q and later it is a relative path beginning with the
     * DCIM directory name; earlier versions use an absolute path inside the app's own external
     * DCIM folder.
     */
    protected val outputDirectory: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_DCIM + "/CameraXDemo/"
        } else {
            getExternalFilesDir(Environment.DIRECTORY_DCIM).toString() + "/CameraXDemo/"
        }
    }

    private fun hideStatusBar() {
        // Remove notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        if (Build.VERSION.SDK_INT >= 30) {
            window.decorView.windowInsetsController?.hide(
                WindowInsets.Type.statusBars()
            );
        }
    }

    /**
     * When isTestAdsCaseB is true, every placement loads the shared ID_Inter_All unit, but
     * Firebase events keep the caller's idName. For example, loadInter("inter_home") logs
     * inter_ads_load_success_inter_home even while it loads ID_Inter_All.
     */
    fun loadInter(idName: String) {
        var id = idName
        if (isTestAdsCaseB()) {
            id = "ID_Inter_All"
        }
        AdsUtils.loadInterstitialAds(this, id, object : LoadAdsCallback() {

            override fun onLoadSuccess() {
                super.onLoadSuccess()
                logFirebaseEvent("inter_ads_load_success_$idName")
                Log.d("log_ads", "onLoadSuccess: $id")
            }

            override fun onLoadFailed(message: String) {
                super.onLoadFailed(message)
                logFirebaseEvent("inter_ads_load_fail_$idName")
                Log.d("log_ads", "onLoadFailed: $id")
            }
        })
    }

    fun showReward(
        activity: Activity,
        idName: String,
        onRewarded: () -> Unit,
        onError: () -> Unit,
        onClose: () -> Unit
    ) {
        // When ads are removed, the reward is granted at once, and onError and onClose are not
        // called.
        if (PurchaseUtils.isRemoveAds_2()) {
            onRewarded.invoke()
        } else {
            RewardUtils.showReward(activity, idName, onRewarded, onError, onClose)
        }
    }

    fun loadReward(activity: Activity, idName: String) {
        // Nothing is preloaded when ads are removed, which matches showReward granting the reward
        // directly.
        if (PurchaseUtils.isRemoveAds_2()) {

        } else {
            RewardUtils.loadReward(activity, idName)
        }
    }

    /**
     * Subclasses override this to send every interstitial load and show through one shared ad
     * unit.
     */
    open fun isTestAdsCaseB(): Boolean {
        return false
    }

    /**
     * onNextScreen runs on the UI thread after the ad closes or fails to show. A successful show
     * only logs, so navigation waits for the close. Pass the same idName as loadInter so the same
     * unit id is chosen.
     */
    fun showInter(idName: String, onNextScreen: () -> Unit) {
        var id = idName
        if (isTestAdsCaseB()) {
            id = "ID_Inter_All"
        }
        AdsUtils.showInterstitialAds(this, id, object : ShowAdsCallback() {
            override fun onShowSuccess() {
                super.onShowSuccess()
                logFirebaseEvent("inter_ads_show_success_$idName")
            }

            override fun onShowFailed(message: String) {
                super.onShowFailed(message)
                logFirebaseEvent("inter_ads_show_fail_$idName")
                Log.d("log_ads", "$id onShowFailed: $message")
                nextToScreen()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Log.d("log_ads", "$id onAdClosed: ")
                nextToScreen()
            }

            private fun nextToScreen() {
                runOnUiThread {
                    onNextScreen.invoke()
                }
            }
        })
    }

    fun loadBanner(idName: String, frAd: FrameLayout) {
        // When ads are removed, the frame is emptied and no banner is requested or stored.
        if (PurchaseUtils.isRemoveAds_2()) {
            frAd.removeAllViews()
            return
        }
        frAd.removeAllViews()
        // Kept so the purchase action in onResume can hide this frame.
        frameAd = frAd
        banner = AdsUtils.loadBannerAds(
            this,
            frAd,
            idName,
            object : LoadAdsCallback() {
                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    logFirebaseEvent("banner_ads_load_success_$idName")
                    Log.d("dev_debug", "$idName onLoadSuccess: ")
                    try {
                        // The frame is cleared again before showing, so only the loaded banner
                        // remains; exceptions from showing are ignored.
                        frAd.removeAllViews()
                        banner?.showAds(frAd)
                    } catch (ignore: Exception) {
                    }
                }

                override fun onLoadFailed(message: String) {
                    super.onLoadFailed(message)
                    logFirebaseEvent("banner_ads_load_fail_$idName")
                    // A failed load releases the banner and empties the frame, so no stale view is
                    // left.
                    banner?.destroyAds()
                    banner = null
                    frAd.removeAllViews()
                    Log.d("dev_debug", "$idName onLoadFailed: $message")
                }
            },
            AdsUtils.shimmerBanner,
            AdsUtils.shimmerBaseColor,
            AdsUtils.shimmerHighlightColor
        )
    }

    /**
     * Always returns false in this class.
     */
    fun checkFullScreen(): Boolean {
        return false
    }

    fun loadNative(idName: String, frAd: FrameLayout) {
        if (PurchaseUtils.isRemoveAds_2()) {
            frAd.removeAllViews()
            return
        }
        // Unlike loadBanner, this method does not clear the frame before the load starts.
        frameNativeAd = frAd
        native = AdsUtils.loadNativeAds(this, frAd, idName, object : LoadAdsCallback() {
            override fun onLoadSuccess() {
                super.onLoadSuccess()
                logFirebaseEvent("native_ads_load_success_$idName")
                Log.d("dev_debug", "$idName onLoadSuccess: ")
                frAd.removeAllViews()
                native?.showAds(frAd)
            }

            // On failure, the native reference and the frame are left as they are.
            override fun onLoadFailed(message: String) {
                super.onLoadFailed(message)
                logFirebaseEvent("native_ads_load_fail_$idName")
                Log.d("dev_debug", "$idName onLoadFailed: + $message")
            }
        })
    }

}
