/*
 * Runs the launch screen: a progress bar fills over about five seconds while Firebase Remote
 * Config is fetched, its CMP and PUSH_UPDATE values are stored in Hawk, and a consent request may
 * be shown. Every path out of the config step ends in showAdsAndNextScreen, which starts the
 * splash interstitial load and, on first open, two native ad loads. Each finished load raises
 * count, and nextScreen waits until count reaches 3 before showing the splash ad and routing to
 * the language, main or subscription screen. onDestroy stops the progress loop, clears delayed
 * steps and unregisters the finish receiver.
 */
package com.example.chatgpt.ui.component.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.consent.ConsentManager
import com.example.chatgpt.data.dto.config.CMPModel
import com.example.chatgpt.data.dto.config.PushUpdate
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.language.LanguageActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.NetworkUtil
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.logFirebaseScreen
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.proxglobal.ads.AdsUtils
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.SplashLayoutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private lateinit var binding: SplashLayoutBinding
    /**
     * Gate counter read by nextScreen; it is only raised or set to 5 in this class, never reset.
     */
    var count = 0
    /**
     * Lazy, so the ConsentManager is created only when a consent request is actually made.
     */
    private val consentManager by lazy {
        ConsentManager(this@SplashActivity)
    }
    override fun initViewBinding() {
        binding = SplashLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The seek bar only mirrors the progress bar, so it is disabled to keep the user from
        // dragging it.
        binding.seekBar.isEnabled = false

        runProgressBar()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        binding.seekBar.isEnabled = false
        runProgressBar()
        loadRemoteConfig()
    }
    /**
     * Steps the bar by one every 50 ms: starting from 0, the check passes at 0 through 99, so 100
     * steps reach 100 in about 5 seconds. The runnable is posted on its own Handler, not the field
     * that onDestroy clears, so isRunning is what ends the loop after destroy.
     */
    private fun runProgressBar() {
        binding.progressBar.percentage = 0f
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                if (isRunning) {
                    if (binding.progressBar.percentage <= 99f) {
                        updateProgressBar()
                        handler.postDelayed(this, 50)
                    }
                }
            }
        })
    }


    private fun updateProgressBar() {
        // The bar holds a float; the seek bar gets its truncated Int value.
        binding.progressBar.percentage++
        binding.seekBar.progress = binding.progressBar.percentage.toInt()
    }

    override fun observeViewModel() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("TAG", "onCreate: ")
        // Hawk must be initialised before loadRemoteConfig reads or writes it further down.
        Hawk.init(this).build()
        Hawk.put(
            "current_domain", "http://api.example/"
        )
        loadRemoteConfig()
    }

    private fun loadRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // An interval of zero makes every call fetch from the server instead of reusing cached
        // values.
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        // Values from remote_default apply until a fetch is activated, so getString still has
        // defaults offline.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_default)
        firebaseRemoteConfig.setConfigSettingsAsync(configSetting)
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            // On a failed fetch the styles and CMP steps are skipped and the flow goes straight to
            // the ads.
            if (it.isComplete && it.isSuccessful) {
                // Registers native layouts under style ids 100 to 103; ids 100 and 101 share the
                // onboard layout.
                AdsUtils.addStyleNative(
                    100, R.layout.custom_native_onboard_orange
                )
                AdsUtils.addStyleNative(
                    101,
                    R.layout.custom_native_onboard_orange
                )
                AdsUtils.addStyleNative(
                    102,
                    R.layout.custom_native_language_orange
                )
                AdsUtils.addStyleNative(
                    103,
                    R.layout.custom_native_popup_orange
                )
                // Any error parsing or storing the CMP or PUSH_UPDATE config still leads to showAdsAndNextScreen,
                // so a bad remote value cannot block the splash.
                try {
                    val cmp =
                        Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("CMP"), CMPModel::class.java)
                    Hawk.put("CMP", cmp)
                    Hawk.put(
                        "PUSH_UPDATE",
                        Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("PUSH_UPDATE"), PushUpdate::class.java)
                    )
                    Log.e("TAG", "loadRemoteConfig splash: ${Gson().toJson(cmp)}")

                    // FIRST_SHOW_CMP is absent on first launch and defaults to true, so consent is
                    // requested when CMP status is also true; the callback stores false, so later
                    // launches take the else branch.
                    val firstShowCmp = Hawk.get("FIRST_SHOW_CMP", true)
                    // Falls back to a fresh CMPModel when nothing is stored under CMP.
                    if (firstShowCmp && Hawk.get("CMP", CMPModel()).status) {
                        Log.e("TAG", "loadRemoteConfig:splash ${Hawk.get("CMP", CMPModel()).status}")
                        consentManager.reset()
                        consentManager.request {
                            Log.e("TAG", "onCreate: $it")
                            Hawk.put("FIRST_SHOW_CMP", false)
                            showAdsAndNextScreen()
                        }
                    }else{
                        showAdsAndNextScreen()
                    }
                }catch (e : Exception){
                    Log.e("TAG", "loadRemoteConfig: Exception" )
                    showAdsAndNextScreen()
                }
            } else {
                showAdsAndNextScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logFirebaseScreen("Splash_screen")
    }

    /**
     * Finishes this activity when an ACTION_FINISH broadcast arrives; it is registered only on the
     * first-open path.
     */
    private val receiverFinish: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var isRunning = true // Flag to control the loop

    override fun onDestroy() {
        isRunning = false // Stop updating the progress bar
        // Drops the delayed count-and-nextScreen steps posted in showAdsAndNextScreen so they
        // cannot run after destroy.
        handler.removeCallbacksAndMessages(null) // Remove any pending callbacks

        // Unregister the receiver
        try {
            // On later opens the receiver was never registered, and unregisterReceiver throws
            // IllegalArgumentException for an unregistered receiver, which the catch absorbs.
            unregisterReceiver(receiverFinish)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * Loading starts only inside the observeLoadAds callback. On first open three results feed
     * count (onboard native, language native, splash interstitial), so the gate needs all three.
     * Otherwise count is set to 5 and the interstitial result alone, taking it to 6, passes.
     */
    internal fun showAdsAndNextScreen() {
        AdsUtils.observeLoadAds(this) {
            if (AppUtils.isFirstOpenApp(this)) {
                AppUtils.registerReceiverNotExported(this, receiverFinish, IntentFilter(ACTION_FINISH))

                loadInter("ID_Inter_First")
                // The ad is kept in slot 0 of the companion list so it outlives this activity;
                // onFail clears the slot and onComplete counts the result either way.
                onboardNativeList[0] = loadNative("ID_Native_Onboard", onFail = {
                    onboardNativeList[0] = null
                }, onComplete = {
                    count++
                    nextScreen()
                })
                languageNativeList[0] = loadNative("ID_Native_Language", onFail = {
                    languageNativeList[0] = null
                }, onComplete = {
                    count++
                    nextScreen()
                })
            } else {
                count = 5
            }
            val loadAdsSplash =
                AdsUtils.loadSplashAds(this@SplashActivity, this@SplashActivity) { status ->
                    if (status == InterstitialAds.Status.LOADED) {
                        logFirebaseEvent("inter_ads_load_success_splash")
                    } else {
                        logFirebaseEvent("inter_ads_load_fail_splash")
                    }
                    // The next step runs one second after the interstitial load result, on the
                    // handler that onDestroy clears; the result is counted then too, so only the
                    // last of the three results passes the gate.
                    handler.postDelayed({
                        count++
                        nextScreen()
                    }, 1000)
                }
            // With no load object returned, the result is counted at once rather than through the
            // load callback; the fail event is logged only when isRemoveAds_2 is false.
            if (loadAdsSplash == null) {
                if (PurchaseUtils.isRemoveAds_2().not()) {
                    logFirebaseEvent("inter_ads_load_fail_splash")
                }
                count++
                nextScreen()
            }

        }


    }

    /**
     * Both outcomes end in onComplete, so each native load raises count once whether it loads or
     * fails; on failure onFail runs first, so the slot is cleared before the gate is checked.
     */
    private fun loadNative(id: String, onFail: () -> Unit, onComplete: () -> Unit): NativeAds<*>? {
        return AdsUtils.loadNativeAds(this@SplashActivity, null, id, object : LoadAdsCallback() {
            override fun onLoadSuccess() {
                super.onLoadSuccess()
                Log.d("TAG", "onLoadSuccess: $id")
                onComplete()
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                onFail.invoke()
                onComplete()
                Log.d("TAG", "onLoadFailed: $id $message")
            }
        })
    }


    internal fun nextScreen() {
        Log.d("SplashActivity", "nextScreen: Count $count")
        // On first open the first two results (count 1 and 2) return here and the third (count 3)
        // shows the ad.
        if (count < 3) {
            return
        }
        // Both ad outcomes route alike: first open starts LanguageActivity without finishing this
        // activity here; otherwise setActionPurchase gets two actions, the first opening
        // MainActivity, the second showing the subscription screen when connected or MainActivity
        // when offline, each then finishing.
        AdsUtils.showSplashAds(this@SplashActivity, object : ShowAdsCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                Log.d("ntduc_debug", "SplashAds onAdClosed: ")
                if (AppUtils.isFirstOpenApp(this@SplashActivity)) {
                    LanguageActivity.start(this@SplashActivity, true)
                } else {
                    PurchaseUtils.setActionPurchase({
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }, {
                        if (NetworkUtil.isConnection(this@SplashActivity)) {
                            SubUtils.showSub(this@SplashActivity, false, true)
                        } else {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        }
                        finish()
                    })
                }
            }

            // Same routing as onAdClosed, so a failed show still moves the user past the splash.
            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                Log.d("ntduc_debug", "SplashAds onShowFailed: $message")
                if (AppUtils.isFirstOpenApp(this@SplashActivity)) {
                    LanguageActivity.start(this@SplashActivity, true)
                } else {
                    PurchaseUtils.setActionPurchase({
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    }, {
                        if (NetworkUtil.isConnection(this@SplashActivity)) {
                            SubUtils.showSub(this@SplashActivity, false, true)
                        } else {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        }
                        finish()
                    })
                }
            }
        })
    }

    /**
     * Back presses are ignored while the splash is running.
     */
    override fun onBackPressed() {}
    companion object {
        const val ACTION_FINISH = "ACTION_FINISH"
        /**
         * Three onboarding slots and two language slots; only slot 0 of each is filled in this
         * class.
         */
        var onboardNativeList: ArrayList<NativeAds<*>?> = arrayListOf(null, null, null)
        var languageNativeList: ArrayList<NativeAds<*>?> = arrayListOf(null, null)
    }
}
