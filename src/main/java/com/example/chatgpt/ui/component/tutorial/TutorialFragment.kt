/*
 * Shows one tutorial page from a Guide passed in its arguments. newInstance stores the Guide under
 * "data", and initView reads it back to load the background from app assets with Glide, play the
 * Lottie animation and fill the two texts.
 */
package com.example.chatgpt.ui.component.tutorial

import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.guide.Guide
import com.example.chatgpt.ui.base.BaseFragment
import com.veltanex.challengeapp.filter.databinding.FragmentTutorialBinding

class TutorialFragment : BaseFragment<FragmentTutorialBinding>() {
    override fun getDataBinding(): FragmentTutorialBinding {
        return FragmentTutorialBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Requires creation through newInstance, because without the "data" argument this non-null
        // cast throws.
        val data = arguments?.getSerializable("data") as Guide

        Glide.with(this)
            .load( "file:///android_asset/${data.bgOnboard}")
            .into(binding.ivBG)

        // data.image is an asset path such as "tur/tutorial1.json", loaded by the Lottie view.
        binding.lottie.setAnimation(data.image)
        binding.lottie.playAnimation()

        binding.title.text = data.title
        binding.tvSub.text = data.sub
    }

    override fun addEvent() {

    }

    override fun addObservers() {
    }

    companion object {
        fun newInstance(guide: Guide): TutorialFragment {
            val bundle =  Bundle()
            bundle.putSerializable("data", guide)
            val fragment =  TutorialFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
