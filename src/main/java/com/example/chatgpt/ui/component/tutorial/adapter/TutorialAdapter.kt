/*
 * Feeds a ViewPager2 with tutorial pages: three TutorialFragments are built up front from the
 * first three guides, and createFragment returns the prebuilt fragment at the requested index
 * instead of making a new one.
 */
package com.example.chatgpt.ui.component.tutorial.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.chatgpt.data.dto.guide.Guide
import com.example.chatgpt.ui.component.tutorial.TutorialFragment

class TutorialAdapter(fm: FragmentManager, var list: List<Guide> = ArrayList(), lifecycle: Lifecycle): FragmentStateAdapter(fm, lifecycle) {

    var frgList: ArrayList<TutorialFragment> = arrayListOf()

    init {
        // Requires list to hold at least three guides; a shorter list throws
        // IndexOutOfBoundsException while the adapter is constructed.
        frgList.add(TutorialFragment.newInstance(list[0]))
        frgList.add(TutorialFragment.newInstance(list[1]))
        frgList.add(TutorialFragment.newInstance(list[2]))
    }

    override fun createFragment(position: Int): TutorialFragment {
        return frgList[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
