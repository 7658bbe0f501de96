/*
 * Shows one onboarding slide built from a Guide passed in the fragment arguments: background
 * image, an animation, title, an ad and the page indicator. newInstance stores the Guide in a
 * Bundle under "data", and initView reads it back from there. The Next button calls the static
 * GuideAdapter.callback, so nothing happens on click while that callback is null.
 */
package com.example.chatgpt.ui.component.onboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.guide.Guide
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.onboard.adapter.GuideAdapter
import com.example.chatgpt.ui.component.splash.SplashActivity
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toVisible
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentSlideBinding

class SlideFragment : BaseFragment<FragmentSlideBinding>() {

    override fun getDataBinding(): FragmentSlideBinding = FragmentSlideBinding.inflate(layoutInflater)

    override fun initView() {
        // If the fragment was created without newInstance, this argument is null and the cast
        // throws.
        val data = arguments?.getSerializable("data") as Guide

        Glide.with(this).load("file:///android_asset/${data.bgOnboard}").into(binding.ivBg)

        // Names ending in .webp or .gif are loaded from assets through Glide into the gif view.
        // Any other name goes to Lottie, which reads it as an asset file name.
        if (data.image.endsWith(".webp") || data.image.endsWith(".gif")) {
            binding.gif.toVisible()
            Glide.with(this).load("file:///android_asset/${data.image}").into(binding.gif)
        } else {
            binding.lottie.toVisible()
            binding.lottie.setAnimation(data.image)
            binding.lottie.playAnimation()
        }

        binding.tvTitle.text = data.title

        val index = data.index

        // The ad is looked up by slide index in SplashActivity.onboardNativeList and shown only
        // when that entry is non-null.
        binding.frAd.removeAllViews()
        if (SplashActivity.onboardNativeList[index] != null) {
            SplashActivity.onboardNativeList[index]?.showAds(binding.frAd)
        }
        // Indices 0 to 2 each light their own indicator, and the last slide also relabels Next as
        // "continues". Any other index leaves both unchanged.
        when(index) {
            0 -> {
                binding.ivIndicator1.setImageResource(R.drawable.ic_indicator_active_orange)
            }

            1 -> {
                binding.ivIndicator2.setImageResource(R.drawable.ic_indicator_active_orange)
            }

            2 -> {
                binding.tvNext.text = getString(R.string.continues)
                binding.ivIndicator3.setImageResource(R.drawable.ic_indicator_active_orange)
            }
        }
    }

    override fun addEvent() {
        binding.llNext.performClick {
            GuideAdapter.callback?.onClickNext()
        }
    }

    override fun addObservers() {

    }

    companion object {

        fun newInstance(data: Guide): Fragment {
            val bundle = Bundle()
            bundle.putSerializable("data", data)

            val fragment = SlideFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

}
