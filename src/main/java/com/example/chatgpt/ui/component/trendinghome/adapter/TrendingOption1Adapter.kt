/*
 * Shows a RecyclerView of VideoModel items. Any entry with an empty id renders as a header banner,
 * and every other entry renders as a trending card with thumbnail, texts, like count, category
 * icon and premium badge. getItemViewType picks the row kind from the model, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the model to the card holder or lets
 * the header load itself. Card taps go to the listener set through setOnClickItemListener, and
 * header banner taps call SubUtils.showSub.
 */
package com.example.chatgpt.ui.component.trendinghome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.formatSize
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ItemHeaderHomeBinding
import com.veltanex.challengeapp.filter.databinding.ItemTrendingOption1Binding
import kotlin.random.Random

class TrendingOption1Adapter(
    val context: Context,
    var list: ArrayList<VideoModel> = ArrayList()
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These are view type codes; onCreateViewHolder treats every type other than NORMAL as a
         * header.
         */
        const val HEADER = 100
        const val NORMAL = 0
    }

    private var onClickItemListener: ((Int, VideoModel) -> Unit)? = null
    private var isBlueTheme =
        FirebaseRemoteConfig.getInstance().getBoolean("theme_blue")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)

        if(viewType == NORMAL){
            val binding =  ItemTrendingOption1Binding.inflate(layoutInflater, parent, false)
            viewHolder = ItemTrendingViewHolder(binding)
        }
        else{
            val binding = ItemHeaderHomeBinding.inflate(layoutInflater, parent, false)
            viewHolder = HeaderHomeViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model is read for every row, header included, although only cards use it.
        val model = list[position]
        if(holder is ItemTrendingViewHolder){
            holder.bind(model, position)
        }
        else if(holder is HeaderHomeViewHolder){
            holder.load()
        }
    }
    override  fun getItemViewType(position: Int): Int {
        val model = list[position]
        // An item with an empty id marks the header row
        if(model?.id == ""){
            return HEADER
        }
        return NORMAL
    }
    override fun getItemCount(): Int {
        return list.size
    }

    inner class ItemTrendingViewHolder(internal val binding: ItemTrendingOption1Binding) :RecyclerView.ViewHolder(binding.root){
        @SuppressLint("CheckResult")
        fun bind(item: VideoModel?, position: Int){
            Glide.with(context)
                .load(item?.thumb)
                .placeholder(R.drawable.bg_item_trending)
                .error(R.drawable.bg_item_trending)
                .into(binding.ivTrending)

            binding.tvNameTrending.text = item?.name
            binding.tvDescriptionTrending.text = item?.description
            // A missing like count is replaced by a random value from 100000 up to but not
            // including 5000000. It is drawn again on every bind, so the shown number can change
            // when the row is rebound.
            if(item?.like != null){
                binding.tvFavorite.text = item.like?.toInt()?.formatSize()
            }
            else{
                binding.tvFavorite.text = Random.nextLong(100000, 5000000).formatSize()
            }

            binding.tvNameCategory.text = item?.trendingType?.name
            // Type value 1 gets the ball icon; any other value, or no trending type at all, gets
            // the dragon ball icon.
            val isBall = item != null && item.trendingType?.value == 1
            if(isBall){
                binding.ivCategory.setImageResource(R.drawable.ic_ball)
            }
            else{
                binding.ivCategory.setImageResource(R.drawable.ic_dragon_ball)
            }

            // The badge appears only when premium is exactly true; a null flag or null trending
            // type counts as not premium.
            val isPremium = item?.trendingType?.premium == true
            if(isPremium){
                binding.ivPremium.toVisible()
            }
            else{
                binding.ivPremium.toGone()
            }
            binding.root.performClick {
                // Passes the position from bind time and skips the callback entirely when the item
                // is null.
                item?.let { onClickItemListener?.invoke(position, it) }
            }
        }
    }

    inner class HeaderHomeViewHolder(val binding: ItemHeaderHomeBinding) :RecyclerView.ViewHolder(binding.root) {
        fun load() {
            if (PurchaseUtils.isRemoveAds_2()) {
                // Resource id 0 clears the premium image when isRemoveAds_2 reports true.
                binding.ivPremium.setImageResource(0)
            }
            binding.rlBanner.performClick {
                SubUtils.showSub(context)
            }
    }
    }

    fun setOnClickItemListener(listener: (Int, VideoModel) -> Unit) {
        onClickItemListener = listener
    }

    fun updateData(newList: ArrayList<VideoModel>) {
        // Clears and refills the adapter's own list instead of keeping newList, so the adapter
        // does not hold on to the caller's list object.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
