/*
 * Base RecyclerView adapter that makes onCreateViewHolder and onBindViewHolder final and forwards
 * them to viewHolder and onBindView, so subclasses supply only those two. The item count reads
 * mList each time, so replacing mList needs a notify call before the list redraws.
 */
package com.example.chatgpt.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T>(
    var mList: List<T>,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected abstract fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    protected abstract fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int = mList.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewHolder(parent, viewType)
    }

    final override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        onBindView(viewHolder, position)
    }

}
