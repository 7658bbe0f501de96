/*
 * Hosts a two-tab screen whose area R.id.content switches between a gallery fragment and a
 * top-trending detail fragment, and tints both tab backgrounds to the current theme. The two click
 * listeners are set through instance() and handed to whichever child is built, so they must be in
 * place before addEvent() runs or a tab is tapped. Each tab tap marks its own tab selected, clears
 * the other one and swaps the child through replaceFragment.
 */
package com.example.chatgpt.ui.component.toptrending

import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.gallery.GalleryFragment
import com.example.chatgpt.ui.component.trendinghome.TrendingFragment
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.replaceFragment
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentToptrendingBinding

class TopTrendingFragment : BaseFragment<FragmentToptrendingBinding>() {
    /**
     * Held per object, so calling instance() on a freshly built fragment creates a second
     * fragment; only repeated calls on that same object reuse it.
     */
    private var instance: TopTrendingFragment? = null
    var listener: GalleryFragment.OnClickListener? = null
    var trendingListener: TrendingFragment.OnClickListener? = null
    override fun getDataBinding(): FragmentToptrendingBinding {
        return FragmentToptrendingBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns the cached fragment with both listeners overwritten on every call, so the most
     * recent caller's listeners are the ones used.
     */
    fun instance(listener: GalleryFragment.OnClickListener, trendingListener: TrendingFragment.OnClickListener): TopTrendingFragment {
        if (instance == null) {
            instance = TopTrendingFragment()
        }
        instance!!.listener = listener
        instance!!.trendingListener = trendingListener
        return instance!!
    }
    override fun addEvent() {
        if (isBlueTheme()) {
            binding.llTopTrend.setBackgroundResource(R.drawable.bg_toolbar_blue)
            binding.llGallery.setBackgroundResource(R.drawable.bg_toolbar_blue)
        } else {
            binding.llTopTrend.setBackgroundResource(R.drawable.bg_toolbar_orange)
            binding.llGallery.setBackgroundResource(R.drawable.bg_toolbar_orange)
        }
        // The gallery is shown first without marking either tab selected; the listeners come
        // through instance() and are null after a recreation by the system.
        replaceFragment(R.id.content, GalleryFragment().instance(listener), false)
        binding.llTopTrend.performClick {
            binding.llTopTrend.isSelected = true
            binding.llGallery.isSelected = false
            replaceFragment(
                R.id.content,
                TopTrendingDetailFragment().instance(trendingListener),
                false
            )
        }

        binding.llGallery.performClick {
            binding.llGallery.isSelected = true
            binding.llTopTrend.isSelected = false
            replaceFragment(R.id.content, GalleryFragment().instance(listener), false)
        }
    }

    override fun initView() {

    }
}
