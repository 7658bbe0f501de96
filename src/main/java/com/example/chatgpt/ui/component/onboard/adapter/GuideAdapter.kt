/*
 * Pages through the Guide list, with one SlideFragment built per position through newInstance, and
 * the page count equal to the list size.
 */
package com.example.chatgpt.ui.component.onboard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.chatgpt.data.dto.guide.Guide
import com.example.chatgpt.ui.component.onboard.SlideFragment

class GuideAdapter(
    fm: FragmentManager,
    var list: MutableList<Guide> = mutableListOf()
) : FragmentPagerAdapter(fm) {

    interface IClickNext {
        fun onClickNext()
    }

    companion object {
        /**
         * Static, so every SlideFragment reaches the same listener without holding the adapter. A
         * null value means Next clicks are ignored.
         */
        var callback: IClickNext? = null
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return SlideFragment.newInstance(list[position])
    }
}
