/*
 * Feeds a ViewPager2 with TrendingOption2Fragment pages. Each page is a fresh fragment that takes
 * the arguments of the matching entry in the held list. updateData swaps that list and forces a
 * full rebind, and each bind wires a click on the page view to an optional position callback.
 */
package com.example.chatgpt.ui.component.trendinghome.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.example.chatgpt.ui.component.trendinghome.TrendingOption2Fragment
import com.example.chatgpt.utils.performClick

/**
 * Pages come from an already built list of fragment instances; createFragment builds a new page
 * with the arguments (the model) of the listed one, as the pager needs a new fragment each time.
 */
class FragmentTrendingOption2Adapter(fm: FragmentManager, lifecycle: Lifecycle, private var listFragment: List<TrendingOption2Fragment> = emptyList()) :FragmentStateAdapter(fm, lifecycle) {
    private var onClickItemListener : ((Int)-> Unit)? = null
    override fun createFragment(position: Int): Fragment {
        return TrendingOption2Fragment().apply {
            // Positions past the end of the list fall back to the first entry's arguments.
            arguments = if (position < listFragment.size) {
                listFragment[position]
            } else {
                listFragment[0]
            }.arguments
        }
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }

    /**
     * The given list itself becomes the adapter's source, replacing the old one rather than
     * merging into it.
     */
    fun updateData(newList: ArrayList<TrendingOption2Fragment>) {
        listFragment = newList
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        @SuppressLint("RecyclerView") position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // The callback gets the position captured at this bind, and nothing happens until
        // setOnClickItemListener has supplied a listener.
        holder.itemView.performClick {
            onClickItemListener?.invoke(position)
        }
    }

    fun setOnClickItemListener(listener: (Int) -> Unit){
        onClickItemListener = listener
    }
}
