/*
 * Shows a list of languages in a RecyclerView, with each row holding a flag, a name and a status
 * icon. viewHolder inflates the rows, and onBindView passes each list item to the inner holder.
 * The holder styles the row from the item's status and reports taps through the optional callback.
 */
package com.example.chatgpt.ui.component.language.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.chatgpt.data.dto.language.Language
import com.example.chatgpt.ui.base.BaseAdapter
import com.example.chatgpt.ui.base.BaseViewHolder
import com.example.chatgpt.utils.performClick
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.ItemLanguageBinding

class LanguageAdapter(mList: MutableList<Language>, context: Context) : BaseAdapter<Language>(mList, context) {

    var callback: ICallBack? = null
    private var typefaceBold: Typeface? = null
    private var typefaceNormal: Typeface? = null
    private var isBlueTheme: Boolean = FirebaseRemoteConfig.getInstance().getBoolean(  "theme_blue" )


    /**
     * Both fonts are looked up once here and reused on every bind, rather than loaded for each
     * row.
     */
    init {
        typefaceBold = ResourcesCompat.getFont(context, R.font.jost_semi_bold)
        typefaceNormal = ResourcesCompat.getFont(context, R.font.jost_regular)
    }

    override fun viewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LanguageViewHolder).loadData(mList[position])
    }

    inner class LanguageViewHolder(binding: ItemLanguageBinding) :
        BaseViewHolder<ItemLanguageBinding>(binding) {
        override fun loadData(data: Any) {
            val item = data as Language
            binding.icFlag.setImageResource(item.icon)

            // A true status gives the bold font, the enabled icon and a selected item view. False
            // resets all three, so a recycled row never keeps the previous item's look.
            if (item.status) {
                binding.tvNameFlag.typeface = typefaceBold
                binding.icStatus.setImageResource(R.drawable.ic_enable)
                itemView.isSelected = true
            } else {
                binding.tvNameFlag.typeface = typefaceNormal
                binding.icStatus.setImageResource(R.drawable.ic_disable)
                itemView.isSelected = false
            }

            binding.tvNameFlag.text = item.langName

            // The click action is set again on each bind with the current item, so a recycled row
            // reports its new language. With no callback set, a tap does nothing.
            itemView.performClick {
                callback?.onPickLanguage(item)
            }
        }
    }

    interface ICallBack {
        fun onPickLanguage(language: Language)
    }

}
