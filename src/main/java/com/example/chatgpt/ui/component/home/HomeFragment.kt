/*
 * Home screen with two play buttons, each choosing a recording type (0 or 1), which lead either to
 * a subscription screen or to an interstitial ad and then to the tutorial or recorder, finishing
 * the host activity. executeShowPlay stores the type and bumps a click counter shared by all
 * instances, and isShowIAP picks the branch. When the subscription branch runs, iapShowed is set
 * so onResume, on return, starts recording with the stored type. onResume also resets the play
 * labels and toggles the gift icon.
 */
package com.example.chatgpt.ui.component.home

import android.os.Bundle
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.sub.OfferActivity
import com.example.chatgpt.ui.component.tutorial.TutorialActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.databinding.FragmentHomeBinding
import com.veltanex.challengeapp.filter.R

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Set only when the subscription screen is launched; onResume clears it before navigating, so
     * a later resume does not navigate twice.
     */
    private var iapShowed = false
    /**
     * Type of the latest play click, kept so onResume can reuse it after the subscription screen
     * returns.
     */
    private var currentType = 0

    override fun onResume() {
        super.onResume()
        updateTextLanguage()
        // Back from the subscription screen opened on play: go on to recording
        if (iapShowed) {
            iapShowed = false
            context?.let {
                RecordActivity.start(it, currentType)
            }
            activity?.finish()
        }
        // Registers two callbacks with PurchaseUtils: the first hides the gift icon, the second
        // shows it.
        PurchaseUtils.setActionPurchase({
            binding.ivGift.toGone()
        }, {
            binding.ivGift.toVisible()
        })
    }

    private fun updateTextLanguage() {
        binding.tvPlay1.text = getString(R.string.play)
        binding.tvPlay2.text = getString(R.string.play)
    }

    companion object {
        /**
         * Lives in the companion, so all instances share one count; clicks 1, 2, 3, 4 show the
         * subscription screen on 2 and 4 only.
         */
        var countClickPlay = 0

        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getDataBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Preloads the interstitial under the same key that executeShowPlay later shows.
        loadInter("ID_Inter_Play")

        binding.btPlaySunuku.performClick {
            logFirebaseEvent("Home_Click_Dragonball")
            executeShowPlay(0)
        }

        binding.btPlayFootball.performClick {
            logFirebaseEvent("Home_Click_Football")
            executeShowPlay(1)
        }

        binding.ivGift.setOnClickListener {
            logFirebaseEvent("Home_Click_Gift")
            context?.let { OfferActivity.start(it) }
        }
    }

    // The IAP screen is shown on every even play click after the first, unless purchased
    private fun isShowIAP(): Boolean {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("enable_show_iap")) return false
        if (isPurchased) return false
        return countClickPlay > 1 && countClickPlay % 2 == 0
    }

    private fun executeShowPlay(type: Int) {
        currentType = type
        // Incremented before isShowIAP runs, so the first click counts as 1 and never shows the
        // subscription screen.
        countClickPlay++
        if (isShowIAP()) {
            iapShowed = true
            context?.let {
                SubUtils.showSub(it, fromFilter = true)
            }
        } else {
            showInter("ID_Inter_Play") {
                context?.let {
                    // On the first camera open the tutorial gets currentType instead of the
                    // recorder starting; both paths then finish the activity.
                    if (AppUtils.isFirstOpenCam(it)) {
                        TutorialActivity.start(it, currentType)
                        activity?.finish()
                    } else {
                        RecordActivity.start(it, type)
                        activity?.finish()
                    }
                }
            }
        }
    }
}
