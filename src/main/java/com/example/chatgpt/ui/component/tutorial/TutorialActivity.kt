/*
 * Runs a three-page tutorial that the user cannot swipe, then either hands off to recording or
 * closes. onCreate builds a list of Guide pages for TutorialAdapter. It also wires a page listener
 * that swaps native ads and indicator images, and routes the Next button to either advance the
 * pager or call nextMain. Native ads live in the shared MainActivity.nativeTutorialList, where
 * slot 0 serves the first two pages and slot 1 serves the rest. The extras written by start are
 * read back in nextMain.
 */
package com.example.chatgpt.ui.component.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.example.chatgpt.data.dto.guide.Guide
import com.example.chatgpt.ui.base.BaseActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.tutorial.adapter.TutorialAdapter
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.onPageSelected
import com.example.chatgpt.utils.toGone
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.proxglobal.ads.AdsUtils
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ActivityTutorialBinding

class TutorialActivity : BaseActivity() {

    var binding: ActivityTutorialBinding? = null
    private val list = ArrayList<Guide>()
    /**
     * When true, Next clicks are ignored; only the click handler reads it.
     */
    private var isLocked: Boolean = false
    /**
     * The ad last shown in frAd, compared against each page's ad so the container is rebuilt only
     * when the ad changes.
     */
    private var nativeAd: NativeAds<*>? = null

    override fun onResume() {
        super.onResume()
        // Registers two callbacks with PurchaseUtils on every resume: the first hides the ad frame
        // and the second does nothing.
        PurchaseUtils.setActionPurchase(
            {
                binding?.frAd?.toGone()
            }
        ){}
    }

    override fun initViewBinding() {
        binding = ActivityTutorialBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {

    }

    // Back navigation is disabled during the tutorial
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on initViewBinding having set binding before this point; the !! accesses below
        // throw otherwise.
        setContentView(binding?.root)

        binding!!.frAd.removeAllViews()

        // Slot 1 is loaded only when empty and is not shown on success, because it belongs to page
        // 2. Clearing the slot on failure lets a later visit retry the load.
        if (MainActivity.nativeTutorialList[1] == null)
            MainActivity.nativeTutorialList[1] =
                AdsUtils.loadNativeAds(
                    this,
                    null,
                    "ID_Native_Tutorial34",
                    object : LoadAdsCallback() {
                        override fun onLoadSuccess() {
                            super.onLoadSuccess()
                            Log.d("TAG", "onLoadSuccess: ID_Native_Tutorial34")
                        }

                        override fun onLoadFailed(message: String?) {
                            super.onLoadFailed(message)
                            MainActivity.nativeTutorialList[1] = null
                            Log.d("TAG", "onLoadFailed: ID_Native_Tutorial34")
                        }
                    })

        // Slot 0 belongs to the first pages, so it is shown as soon as it loads, or at once if it
        // was already loaded on an earlier visit.
        if (MainActivity.nativeTutorialList[0] == null) {
            MainActivity.nativeTutorialList[0] =
                AdsUtils.loadNativeAds(
                    this,
                    null,
                    "ID_Native_Tutorial12",
                    object : LoadAdsCallback() {
                        override fun onLoadSuccess() {
                            super.onLoadSuccess()
                            Log.d("TAG", "onLoadSuccess: ID_Native_Tutorial12")
                            MainActivity.nativeTutorialList[0]?.showAds(binding?.frAd!!)
                        }

                        override fun onLoadFailed(message: String?) {
                            super.onLoadFailed(message)
                            // Clears any partial ad view before dropping the slot, so a later
                            // visit retries the load.
                            binding!!.frAd.removeAllViews()
                            MainActivity.nativeTutorialList[0] = null
                            Log.d("TAG", "onLoadFailed: ID_Native_Tutorial12")
                        }
                    })
        } else MainActivity.nativeTutorialList[0]?.showAds(binding?.frAd!!)

        logFirebaseEvent("Tutorial_In")

        // The page order here must match the listener and click handler below, which treat index 2
        // as the last page.
        list.add(
            Guide(
                bgOnboard = "tur/bg_tur1.webp",
                image = "tur/tutorial1.json",
                title = "THIS IS JUST A \nSHORT TUTORIAL",
                sub = "Choose the theme you like for \nplaying session "
            )
        )

        list.add(
            Guide(
                bgOnboard = "tur/bg_tur2.webp",
                image = "tur/tutorial2.json",
                title = "STEP 1 OF 2",
                sub = "Select your favorite character to \njoin the battle"
            )
        )

        list.add(
            Guide(
                bgOnboard = "tur/bg_tur3.webp",
                image = "tur/tutorial3.json",
                title = "STEP 2 OF 2",
                sub = "Continuously tap the screen and \nuse boosters to defeat the boss"
            )
        )

        val adapter = TutorialAdapter(supportFragmentManager, list, lifecycle)
        binding?.viewPager?.adapter = adapter
        // Pages change only through the Next button.
        binding?.viewPager?.isUserInputEnabled = false
        binding?.viewPager?.onPageSelected { position ->
            resetIndicator()
            // Pages 0 and 1 share the first native ad, later pages use the second
            val nativeNew = if (position == 0 || position == 1)
                MainActivity.nativeTutorialList[0]
            else MainActivity.nativeTutorialList[1]

            if (nativeAd != nativeNew) {
                binding!!.frAd.removeAllViews()
                nativeNew?.showAds(binding!!.frAd)
            }
            nativeAd = nativeNew

            when (position) {
                0 -> {
                    binding!!.ivNext.setImageResource(R.drawable.ic_intro1_orange)
                    binding!!.ivIndicator1.setImageResource(R.drawable.indicator_active_tutorial)
                }
                1 -> {
                    binding!!.ivNext.setImageResource(R.drawable.ic_intro2_orange)
                    binding!!.ivIndicator2.setImageResource(R.drawable.indicator_active_tutorial)
                }
                2 -> {
                    binding!!.ivNext.setImageResource(R.drawable.ic_intro3_orange)
                    binding!!.ivIndicator3.setImageResource(R.drawable.indicator_active_tutorial)
                }
                else -> {
                    binding!!.ivNext.setImageResource(R.drawable.ic_intro3_orange)
                }
            }
        }


        binding?.llNext?.setOnClickListener {
            if (isLocked) return@setOnClickListener
            // On the last page, Next ends the tutorial instead of advancing.
            if (binding?.viewPager?.currentItem == 2) {
                logFirebaseEvent("Tutorial_Click_Begin")
                nextMain()
            } else {
                logFirebaseEvent("Tutorial_Click_Next")
                binding?.viewPager?.let {
                    it.currentItem++
                }
            }
        }

        binding?.viewPager?.currentItem = 0
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int = 0, premium: Boolean = false) {
            val starter =
                Intent(context, TutorialActivity::class.java).putExtra(
                    "type",
                    type
                )
                    .putExtra("premium", premium)
            context.startActivity(starter)
        }
    }

    private fun nextMain() {
        // Premium callers simply close and return to the previous screen. Other callers get the
        // first-open flag set and go to RecordActivity with the passed type.
        val isPremium = intent?.getBooleanExtra("premium", false) ?: false
        val type = intent?.getIntExtra("type", 0) ?: 0
        if (isPremium) finish()
        else {
            AppUtils.setFirstOpenCam(this)
            RecordActivity.start(this, type)
            finish()
        }
    }

    /**
     * Turns every indicator off so the page listener only has to turn one back on.
     */
    private fun resetIndicator() {
        binding!!.ivIndicator1.setImageResource(R.drawable.ic_indicator_disable2)
        binding!!.ivIndicator2.setImageResource(R.drawable.ic_indicator_disable2)
        binding!!.ivIndicator3.setImageResource(R.drawable.ic_indicator_disable2)
    }
}
