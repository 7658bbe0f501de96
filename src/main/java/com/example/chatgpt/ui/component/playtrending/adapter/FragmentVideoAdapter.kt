/*
 * Supplies ViewPager2 pages from a list of nullable video models: each null entry becomes an ad
 * page and each non-null entry a video page built from its position and model. The click callback
 * is stored on PageVideoFragment itself rather than in the adapter, so removeListener is needed to
 * clear it.
 */
package com.example.chatgpt.ui.component.playtrending.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.component.playtrending.page.PageADFragment
import com.example.chatgpt.ui.component.playtrending.page.PageVideoFragment

class FragmentVideoAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var list: List<VideoModel?> = emptyList()
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        // A missing item marks an ad page
        if(item == null){
            return PageADFragment()
        }
        // The video page receives its pager position along with the model, e.g. item 3 gets
        // position 3.
        return PageVideoFragment.newInstance(position, item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickItemListener(callback: (VideoModel?) -> Unit) {
        // The callback lives at class level and outlives this adapter until removeListener sets it
        // back to null.
        PageVideoFragment.onClickItemListener = callback
    }

    fun removeListener() {
        PageVideoFragment.onClickItemListener = null
    }
}
