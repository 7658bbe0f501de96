/*
 * Shows gallery thumbnails with their modified date in a RecyclerView and switches between two
 * click modes through multiSelect. With multiSelect off, a tap passes the bound position and file
 * to the click listener. With it on, a tap flips the file's selected flag, which getSelectedList
 * later reads and clearAllSelect resets. The adapter keeps one mutable list that updateData
 * refills in place and getAllList exposes directly.
 */
package com.example.chatgpt.ui.component.gallery.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.file.MyFile
import com.example.chatgpt.utils.UtilsKotlin
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ItemGalleryBinding
import com.veltanex.challengeapp.filter.databinding.ItemNativeAdsBinding

class GalleryAdapter(
    val context: Context,
    var list: MutableList<MyFile> = mutableListOf(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemGalleryViewHolder(internal val binding: ItemGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyFile, position: Int) {
            // Load exceptions are swallowed so the row still gets its date and click handler;
            // Glide shows the placeholder drawable while loading and the same drawable on failure.
            try {
                Glide.with(context).load(item.data).placeholder(R.drawable.bg_item_trending).error(R.drawable.bg_item_trending).into(binding.ivGallery)
            } catch (_: Exception) {
            }

            // A null dateModified sets the text to null, which clears any date left over from a
            // recycled row.
            binding.tvDate.text = item.dateModified?.let {
                UtilsKotlin().convertLongToTimeDateMonth(it)
            }

            binding.root.setOnClickListener {
                // multiSelect is read when the tap happens, not at bind time, so turning it on
                // needs no rebind; the row to refresh is found with indexOf, which returns the
                // first matching element.
                if (multiSelect) {
                    item.selected = !item.selected
                    notifyItemChanged(list.indexOf(item))
                } else onClickItemListener?.invoke(position, item)
            }
        }
    }

    inner class NativeAdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

    var multiSelect = false

    /**
     * viewType is ignored, so every row uses the gallery layout; the cast in onBindViewHolder
     * relies on this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ItemGalleryViewHolder(
            ItemGalleryBinding.inflate(layoutInflater, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        (holder as ItemGalleryViewHolder).bind(item, position)
        when (holder) {
            is ItemGalleryViewHolder -> {
                holder.bind(item, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private var onClickItemListener: ((Int, MyFile) -> Unit)? = null
    fun setOnClickItemListener(onClickItemListener: (Int, MyFile) -> Unit) {
        this.onClickItemListener = onClickItemListener
    }

    private var onLoadAdsListener: ((FrameLayout) -> Unit)? = null
    fun setOnLoadAdsListener(onLoadAdsListener: (FrameLayout) -> Unit) {
        this.onLoadAdsListener = onLoadAdsListener
    }

    fun clearAllSelect() {
        list.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    /**
     * Builds a new list in display order, so later toggles do not change a list already returned.
     */
    fun getSelectedList(): List<MyFile> {
        val selected = mutableListOf<MyFile>()
        list.forEach { if (it.selected) selected += it }
        return selected
    }

    fun getAllList(): MutableList<MyFile> {
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        newList: List<MyFile>
    ) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
