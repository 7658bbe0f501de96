// Stand-in for the maker's rating library (com.proxglobal.rate.RateUtils), which no registry
// serves. showAlways shows the layout given to init (the app's dialog_rating_new, bound by
// DialogRatingNewBinding): a star reports onChangeStar, submit reports onSubmitButtonClicked and
// remembers that the app was rated (isRated), later reports onLaterButtonClicked, and the dialog
// reports onDone when it closes.
package com.proxglobal.rate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.rate.ProxRateConfig
import com.veltanex.challengeapp.filter.databinding.DialogRatingNewBinding

object RateUtils {
    private const val PREFS = "rate_utils"
    private const val KEY_RATED = "rated"

    private var layout = 0
    private var config = ProxRateConfig()

    fun init(layout: Int) {
        this.layout = layout
    }

    fun setConfig(config: ProxRateConfig) {
        this.config = config
    }

    fun showAlways(fragmentManager: FragmentManager) {
        RateDialog().show(fragmentManager, RateDialog::class.java.name)
    }

    fun isRated(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_RATED, false)

    class RateDialog : DialogFragment() {
        private var rate = 0

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            dialog?.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            val binding = DialogRatingNewBinding.bind(inflater.inflate(layout, container, false))
            val stars = listOf(
                binding.btnRate1, binding.btnRate2, binding.btnRate3, binding.btnRate4, binding.btnRate5
            )
            stars.forEachIndexed { index, star ->
                star.setOnClickListener {
                    rate = index + 1
                    stars.forEachIndexed { i, s -> s.isSelected = i < rate }
                    config.listener?.onChangeStar(rate)
                }
            }
            binding.submit.setOnClickListener {
                requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_RATED, true).apply()
                config.listener?.onSubmitButtonClicked(rate, binding.comment.text.toString())
                dismiss()
            }
            binding.layoutLater.setOnClickListener {
                config.listener?.onLaterButtonClicked()
                dismiss()
            }
            return binding.root
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            config.listener?.onDone()
        }
    }
}
