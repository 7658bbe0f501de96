package com.example.chatgpt.ui.component.trendinghome

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages the banner fragments built by the host, in the order given.
 */
class HomeBannerViewPager(
    fragment: Fragment,
    private val listFragment: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = listFragment.size

    /**
     * Returns the host's own instance for the position; positions run from 0 to size - 1.
     */
    override fun createFragment(position: Int): Fragment = listFragment[position]
}
