/*
 * Shows one banner image loaded from the app's assets and sends a tap either to the subscription
 * screen or to the record screen, depending on the type stored with it. newInstance() puts both
 * values into the fragment arguments, which initView() reads back.
 */
package com.example.chatgpt.ui.component.trendinghome

import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.veltanex.challengeapp.filter.databinding.FragmentBannerHomeBinding

class BannerHomeFragment :  BaseFragment<FragmentBannerHomeBinding>() {
    override fun getDataBinding(): FragmentBannerHomeBinding {
        return FragmentBannerHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        val url = arguments?.getString("banner") ?: ""
        Glide.with(this)
            .load("file:///android_asset/${url}")
            .into(binding.ivBanner)
        eventHandle()
        binding.ivBanner.performClick {
            // Read at tap time; any type other than TYPE_IAP, including TYPE_GAME or a missing
            // one, opens the record screen.
            val type = arguments?.getString("type") ?: ""
            if (type == TYPE_IAP) {
                logFirebaseEvent("Trending_Click_Banner_Premium")
                // context is null once the fragment is detached, and then the tap only logs the
                // event.
                context?.let {
                    SubUtils.showSub(it)
                }
            } else {
                logFirebaseEvent("Trending_Click_Banner_Filter")
                context?.let {
                    // Game type 1 is the football game.
                    RecordActivity.start(context = it, type = 1)
                }
            }
        }
    }

    private fun eventHandle() {

    }

    companion object {
        const val TYPE_IAP = "type_iap"
        const val TYPE_GAME = "type_game"
        fun newInstance(banner: String, type: String): BannerHomeFragment {
            return BannerHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("banner", banner)
                    putString("type", type)
                }
            }
        }
    }


}
