/*
 * Feeds a RecyclerView with trending video entries, drawing each as either a video card or a
 * native-ad slot. getItemViewType picks the row kind from the entry's id, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder either fills the card or hands the ad container
 * to a loader callback. Card taps reach the click listener with the bound position and entry, and
 * updateData swaps the contents in place.
 */
package com.example.chatgpt.ui.component.recordvideo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.utils.formatSize
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ItemNativeAdsBinding
import com.veltanex.challengeapp.filter.databinding.ItemTrendingReferBinding
import kotlin.random.Random

class TrendingReferAdapter(val context: Context, var list: ArrayList<VideoModel> = arrayListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the adapter position and the entry of a tapped card.
     */
    private var onClickItemListener: ((Int, VideoModel) -> Unit)? = null
    /**
     * Invoked with an ad row's container each time that row is bound.
     */
    private var onLoadAdsListener: ((FrameLayout) -> Unit)? = null

    companion object {
        const val NORMAL = 0
        const val ADS = 100
    }

    /**
     * Read once when the adapter is built, so later remote-config values have no effect until a
     * new adapter is created.
     */
    private var isBlueTheme = FirebaseRemoteConfig.getInstance().getBoolean("theme_blue")

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than NORMAL, ADS among them, gets the ad layout.
        return if (viewType == NORMAL) {
            val binding = ItemTrendingReferBinding.inflate(inflater, parent, false)
            ItemTrendingViewHolder(binding)
        } else {
            val binding = ItemNativeAdsBinding.inflate(inflater, parent, false)
            NativeAdsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fetched for ad rows too, though only card rows use it.
        val item = list[position]
        if (holder is ItemTrendingViewHolder) {
            holder.bind(item, position)
        } else if (holder is NativeAdsViewHolder) {
            // Runs on every bind, so the listener is called again each time an ad row is rebound.
            onLoadAdsListener?.invoke(holder.binding.adContainer)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An entry whose id is empty becomes an ad row. Any other id, null included, gives a
        // normal card.
        return if (list[position]?.id == "") ADS else NORMAL
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ItemTrendingViewHolder(internal val binding: ItemTrendingReferBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoModel?, position: Int) {
            binding.run {

                Glide.with(this@TrendingReferAdapter.context).load(item?.thumb)
                    .placeholder(R.drawable.bg_item_trending)
                    .error(R.drawable.bg_item_trending)
                    .into(binding.ivTrending)
                tvNameTrending.text = item?.name
                tvDescriptionTrending.text = item?.description
                if (item?.like != null) {
                    tvFavorite.text = item.like!!.toInt().formatSize()
                } else {
                    // With no like count, a random value from 100,000 to 4,999,999 is shown. It is
                    // drawn afresh on each bind, so the figure changes whenever the row is
                    // rebound.
                    val number = Random.nextLong(100_000, 5_000_000)
                    tvFavorite.text = number.formatSize()
                }
                // Fills the effect_s string's placeholder with the trending type's name.
                binding.tvNameCategory.text =
                    String.format(context.getString(R.string.effect_s), item?.trendingType?.name)
                Glide.with(this@TrendingReferAdapter.context).load(item?.trendingType?.url)
                    .placeholder(R.drawable.bg_item_trending)
                    .error(R.drawable.bg_item_trending)
                    .into(binding.ivCategory)

                // A missing trending type counts as not premium.
                val isPremium = item?.trendingType?.premium == true
                if (isPremium) {
                    ivPremium.toVisible()
                    binding.tvNameCategory.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_premium_true
                        )
                    )
                } else {
                    ivPremium.toGone()
                    binding.tvNameCategory.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_premium_false
                        )
                    )
                }
                // check theme color
                if (isBlueTheme) {
                    ivFavorite.setColorFilter(
                        ContextCompat.getColor(
                            this@TrendingReferAdapter.context,
                            R.color.color_bottom_bar_checked_blue
                        )
                    )
                } else {
                    ivFavorite.setColorFilter(
                        ContextCompat.getColor(
                            this@TrendingReferAdapter.context,
                            R.color.color_favorite_orange
                        )
                    )
                }

                root.performClick {
                    // Uses the position captured at bind time; a null entry makes the tap do
                    // nothing.
                    onClickItemListener?.invoke(position, item ?: return@performClick)
                }
            }
        }

    }

    /**
     * Holds only the binding; its container is filled through the ad listener in onBindViewHolder.
     */
    inner class NativeAdsViewHolder(val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root)


    fun setOnClickItemListener(listener: (Int, VideoModel) -> Unit) {
        onClickItemListener = listener
    }

    fun updateData(newList: ArrayList<VideoModel>) {
        // Clears and refills the same list object the adapter was given, then redraws every row.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

}
