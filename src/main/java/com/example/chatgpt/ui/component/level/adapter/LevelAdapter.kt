/*
 * Binds LevelGame items to grid cells, each showing the level name, the level number and a status
 * image. The view holder reads the isLocked and selected flags already set on each item. It then
 * shows or hides views to match, choosing the image, the text colour and the frame.
 */
package com.example.chatgpt.ui.component.level.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.chatgpt.data.level.LevelGame
import com.example.chatgpt.ui.base.BaseAdapter
import com.example.chatgpt.ui.base.BaseViewHolder
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ItemLevelBinding

class LevelAdapter(
    mList: MutableList<LevelGame>, context: Context
) : BaseAdapter<LevelGame>(mList, context) {


    private class LevelViewHolder(
        binding: ItemLevelBinding
    ) : BaseViewHolder<ItemLevelBinding>(binding) {

        override fun loadData(data: Any) {
            data as LevelGame

            binding.tvLevel.text = data.levelName
            binding.tvNumLevel.text = data.level.toString()

            // A locked cell hides the number and the selected frame, shows the lock image and uses
            // white text. An unlocked cell shows the number with black text.
            if (data.isLocked) {
                binding.frSelected.toGone()
                binding.ivStatus.setImageResource(R.drawable.ic_level_locked)
                binding.ivLocked.toVisible()
                binding.tvNumLevel.toGone()
                binding.tvLevel.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.ivLocked.toGone()
                binding.tvNumLevel.toVisible()
                binding.tvLevel.setTextColor(Color.parseColor("#000000"))
                // Each unlocked branch sets both the status image and the frSelected visibility,
                // so a recycled cell never keeps the previous level's state. A selected level gets
                // the frame shown.
                if (data.selected) {
                    binding.ivStatus.setImageResource(R.drawable.ic_level_unselected)
                    binding.frSelected.toVisible()
                } else {
                    binding.ivStatus.setImageResource(R.drawable.ic_level_selected)
                    binding.frSelected.toGone()
                }
            }
        }
    }

    override fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LevelViewHolder(
            ItemLevelBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )

    /**
     * The cast holds because viewHolder only ever creates LevelViewHolder.
     */
    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LevelViewHolder).loadData(mList[position])
    }
}
