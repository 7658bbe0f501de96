/*
 * Lets the user pick an app language from a fixed list and saves the choice, while showing native
 * ads around the pick. onCreate builds the list, moves the device language to the top, and on
 * later opens marks the saved choice. It wires the adapter callback to remember the tapped item
 * and reveal the save button. On first open it also preloads native ads into shared lists and
 * closes itself when an "ACTION_FINISH" broadcast arrives. The save button writes language and
 * country to Hawk, then opens onboarding or finishes, depending on the "fromSplash" extra.
 */
package com.example.chatgpt.ui.component.language

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatgpt.data.dto.language.Language
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.language.adapter.LanguageAdapter
import com.example.chatgpt.ui.component.onboard.OnboardActivity
import com.example.chatgpt.ui.component.splash.SplashActivity.Companion.languageNativeList
import com.example.chatgpt.ui.component.splash.SplashActivity.Companion.onboardNativeList
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.orhanobut.hawk.Hawk
import com.proxglobal.ads.AdsUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentLanguageBinding
import java.util.Locale

class LanguageActivity : BaseActivity() {
    private lateinit var binding: FragmentLanguageBinding

    companion object {
        @JvmStatic
        fun start(context: Context, fromSplash: Boolean) {
            val starter = Intent(context, LanguageActivity::class.java)
            // The save button reads this extra back to choose between opening onboarding and
            // simply finishing.
            starter.putExtra("fromSplash", fromSplash)
            context.startActivity(starter)
        }
    }

    override fun initViewBinding() {
        binding = FragmentLanguageBinding.inflate(layoutInflater)
    }

    /**
     * Set only by the adapter callback, so it stays null until an item is tapped, and saving then
     * writes nothing.
     */
    private var language: Language? = null

    /**
     * Makes the second language native ad replace the first only on the first pick, not on every
     * later tap.
     */
    private var checkShowAds2 = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logFirebaseEvent("LanguageActivity")
        if (AppUtils.isFirstOpenApp(this@LanguageActivity)) {
            Log.d("LanguageActivity", "onCreate: show native")
            // Slot 0 is shown only if present. Slots 1 and 2 are filled with new loads, and each
            // resets to null on failure, so later ?.showAds calls on it are skipped.
            languageNativeList[0]?.showAds(binding.frAds)
            languageNativeList[1] =
                loadNative("ID_Native_Language", onFail = { languageNativeList[1] = null }) {}
            onboardNativeList[1] =
                loadNative("ID_Native_Onboard", onFail = { onboardNativeList[1] = null }) {}
            onboardNativeList[2] =
                loadNative("ID_Native_Onboard", onFail = { onboardNativeList[2] = null }) {}
        } else {
            loadNative("ID_Native_Language", binding.frAds)
        }
        loadLanguageList()
        if (!AppUtils.isFirstOpenApp(this)) {
            val savedLangCode = Hawk.get<String>("language_code", "en")
            val country = Hawk.get<String>("country", "")
            // Both lists hold the same Language objects because addAll copies references, so
            // setting status here also marks the item the adapter shows. The loop stops at the
            // first item matching both code and country.
            for (i in mList.indices) {
                val item = mList[i]
                if (item.langCode == savedLangCode && item.country == country) {
                    item.status = true
                    break
                }
            }
            binding.ivSaveLanguage.toVisible()
        } else {
            // Registered only on first open, yet onDestroy always unregisters and catches the
            // exception thrown when it was never registered.
            AppUtils.registerReceiverNotExported(
                this,
                receiverFinish,
                IntentFilter("ACTION_FINISH")
            )
            binding.ivSaveLanguage.toGone()
        }

        val mAdapter = LanguageAdapter(mListUpdate, this)
        mAdapter.callback = object : LanguageAdapter.ICallBack {
            override fun onPickLanguage(item: Language) {
                logFirebaseEvent("Click_Language")
                // 1. click item language
                language = item


                // 2. show native 2 ads
                if (AppUtils.isFirstOpenApp(this@LanguageActivity))
                    // This inner if is the whole body of the unbraced outer if, so the ad swap
                    // happens only on first open.
                    if (checkShowAds2) {
                        // 2.1 show native 2
                        binding.frAds.removeAllViews()
                        languageNativeList[1]?.showAds(binding.frAds)
                        checkShowAds2 = false // check show 1 lần
                    }
                // 3. show nút save
                binding.ivSaveLanguage.toVisible()
            }
        }

        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvLanguage.adapter = mAdapter

        // nút save
        binding.ivSaveLanguage.performClick {
            // 1. save the picked language code and country
            logFirebaseEvent("Language_Click_Save")
            // With no picked item the stored values are left unchanged, but navigation below still
            // runs.
            language?.let {
                Hawk.put("language_code", it.langCode ?: "en")
                Hawk.put("country", it.country ?: "")
            }
            // 2. coming from splash: go to onboarding, otherwise close
            if (intent?.getBooleanExtra("fromSplash", false) == true) {
                OnboardActivity.start(this)
            } else {
                finish()
            }
        }
    }

    private val receiverFinish: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(receiverFinish)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    override fun observeViewModel() {
    }

    private var mList: ArrayList<Language> = ArrayList<Language>()
    private var mListUpdate = ArrayList<Language>()

    private fun loadLanguageList() {
        mList.add(Language(R.drawable.flag_en, "English", "en"))
        mList.add(Language(R.drawable.flag_es, "Spanish", "es"))
        mList.add(Language(R.drawable.flag_pt, "Portuguese", "pt"))
        mList.add(Language(R.drawable.flag_pt_br, "Portuguese Br", "pt", "br"))
        mList.add(Language(R.drawable.flag_fr, "French", "fr"))
        mList.add(Language(R.drawable.flag_hu, "Hungarian", "hu"))
        mList.add(Language(R.drawable.flag_hi, "Hindi", "hi"))
        mList.add(Language(R.drawable.flag_vi, "Vietnamese", "vi"))

        // mListUpdate is the list given to the adapter, while mList keeps the fixed order that
        // swapItem searches by index.
        mListUpdate.addAll(mList)

        val loc = Locale.getDefault().language

        swapItem(loc)
    }

    // Moves the device's language to the top of the displayed list
    private fun swapItem(langCode: String?) {
        Log.d("LanguageActivity", "swapItem: ${langCode.toString()}")

        // Example: device language "pt" first matches index 2, ahead of "Portuguese Br", and the
        // loop breaks there. Portuguese swaps with English, leaving Portuguese at 0 and English at
        // 2. Only one swap happens, so index i in mList still points to the same item in
        // mListUpdate. If nothing matches, the order stays as it is.
        for (i in mList.indices) {
            if (langCode == mList[i].langCode) {
                val temp: Language = mListUpdate[0]
                mListUpdate[0] = mListUpdate[i]
                mListUpdate[i] = temp
                break
            }
        }
    }

    /**
     * Returns the handle from AdsUtils right away, before loading ends. onComplete runs after both
     * success and failure, and onFail runs only on failure, just before onComplete.
     */
    private fun loadNative(
        id: String,
        onFail: () -> Unit,
        onComplete: () -> Unit
    ): NativeAds<*>? {
        return AdsUtils.loadNativeAds(
            this,
            null,
            id,
            object : LoadAdsCallback() {
                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    Log.d("TAG", "onLoadSuccess: " + id)
                    onComplete.invoke()
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    onFail.invoke()
                    onComplete.invoke()
                    Log.d("TAG", "onLoadFailed: " + id + " " + message)

                }
            })
    }
}
