/*
 * Feeds a ViewPager2 with one detail fragment per MyFile: a video fragment for MP4 entries and an
 * image fragment for everything else. Item ids come from each file's hashCode, so
 * FragmentStateAdapter can tell which fragments still belong after updateData swaps the list. Each
 * bound page forwards clicks, tagged with its position, to an optional listener.
 */
package com.example.chatgpt.ui.component.gallery.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.example.chatgpt.data.dto.file.MyFile
import com.example.chatgpt.ui.component.gallery.detail.DetailImageGalleryFragment
import com.example.chatgpt.ui.component.gallery.detail.DetailVideoGalleryFragment
import com.example.chatgpt.utils.performClick

class FragmentGalleryDetailAdapter(
    fm: FragmentManager, lifecycle: Lifecycle,
    private var mList: List<MyFile>?,
) : FragmentStateAdapter(fm, lifecycle) {


    override fun createFragment(position: Int): Fragment {
        // A null list or a null mimeType falls through to the image branch; only the exact string
        // "video/mp4" selects the video fragment.
        return when(mList?.get(position)?.mimeType) {
            "video/mp4" -> DetailVideoGalleryFragment().instance(mList?.get(position) ?: MyFile())
            else -> DetailImageGalleryFragment().instance(mList?.get(position) ?: MyFile())
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    fun updateData(
        newList: List<MyFile>
    ) {
        mList = newList
        // Keeps the caller's list object rather than copying it, then refreshes every page;
        // fragments whose ids fail containsItem are then removed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        holder.itemView.performClick {
            onClickItemListener?.let { it(position) }
        }
    }

    private var onClickItemListener: ((Int) -> Unit)? = null
    fun setOnClickItemListener(onClickItemListener: (Int) -> Unit) {
        this.onClickItemListener = onClickItemListener
    }

    override fun getItemId(position: Int): Long {
        // Must agree with containsItem, since both turn hashCode into a Long; a file whose hash
        // changes gets a new fragment.
        return mList?.get(position)?.hashCode()?.toLong() ?: 0L
    }

    override fun containsItem(itemId: Long): Boolean {
        return mList?.any { it.hashCode().toLong() == itemId } ?: false
    }
}
