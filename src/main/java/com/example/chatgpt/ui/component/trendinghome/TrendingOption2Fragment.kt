/*
 * Shows the detail card of one trending video: thumbnail, name, description, like count, and its
 * category with a premium badge. The VideoModel is stored by instance() in the fragment arguments
 * and read back by initView() and onResume(), so it has to be set before the view is built. With
 * no model present, initView() leaves every view as inflated.
 */
package com.example.chatgpt.ui.component.trendinghome

import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.utils.formatSize
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentTrendingOption2Binding

import dagger.hilt.android.AndroidEntryPoint

import androidx.core.content.ContextCompat

import kotlin.random.Random

@AndroidEntryPoint(BaseFragment::class)
class TrendingOption2Fragment : Hilt_TrendingOption2Fragment<FragmentTrendingOption2Binding>() {
    /**
     * Per-object cache: calling instance() on a new fragment builds yet another fragment and hands
     * that one the model.
     */
    private var instance : TrendingOption2Fragment? = null
    // Kept in the arguments, so a fragment re-created by the system (rotation, process restore)
    // still has it.
    private var trendingModel : VideoModel?
        get() = arguments?.getParcelable("model")
        set(value) { arguments = Bundle().apply { putParcelable("model", value) } }

    fun instance(trendingModel: VideoModel) : TrendingOption2Fragment {
        if (instance == null) {
            instance = TrendingOption2Fragment()
        }
        instance?.trendingModel = trendingModel
        return instance!!
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the category label on each resume; with no model the !! throws, the trace is
        // printed and the label stays as it was.
        try {
            binding.tvNameCategory.text = getString(R.string.effect_s).format(trendingModel!!.trendingType.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDataBinding(): FragmentTrendingOption2Binding {
        return FragmentTrendingOption2Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        if(trendingModel != null) {
            Glide.with(requireContext()).load(trendingModel!!.thumb).placeholder(R.drawable.bg_item_trending).error(R.drawable.bg_item_trending).into(binding.ivTrending)
            binding.tvNameTrending.text = trendingModel!!.name
            binding.tvDescriptionTrending.text = trendingModel!!.description
            // With no like count, a random count from 100000 up to 4999999 is shown instead,
            // picked anew each time the view is built.
            if (trendingModel!!.like != null) {
                binding.tvFavorite.text = trendingModel!!.like?.let { formatSize(it) }
            } else {
                binding.tvFavorite.text = formatSize(Random.nextLong(100000, 5000000))
            }
            binding.tvNameCategory.text = getString(R.string.effect_s).format(trendingModel!!.trendingType.name)
            Glide.with(this).load(trendingModel!!.trendingType.url).placeholder(R.drawable.bg_item_trending).error(R.drawable.bg_item_trending).into(binding.ivCategory)
            // Only an exact true shows the badge and the premium text colour; any other value
            // hides the badge and uses the non-premium colour.
            if (trendingModel!!.trendingType.premium == true) {
                binding.ivPremium.toVisible()
                binding.tvNameCategory.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_premium_true))
            } else {
                binding.ivPremium.toGone()
                binding.tvNameCategory.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_premium_false))
            }
        }
    }
}
