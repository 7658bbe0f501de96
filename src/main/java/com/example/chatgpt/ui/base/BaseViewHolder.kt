package com.example.chatgpt.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder over a view binding; loadData draws one item of the adapter's list.
 */
abstract class BaseViewHolder<T : ViewBinding>(val binding: T) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun loadData(data: Any)
}
