/*
 * Shows a themed dialog offering an upgrade or an ad, passing either choice to the caller's
 * listener before closing; exit just closes it.
 */
package com.example.chatgpt.ui.component.sub.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.example.chatgpt.utils.performClick
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.DialogRemoveWatermarkBinding

class RemoveWatermarkDialog(
    context: Context,
    private val listener: RemoveWatermarkDialogListener
) : Dialog(context, R.style.DialogTheme) {
    /**
     * Set in onCreate; as lateinit, reading it before then throws.
     */
    private lateinit var binding: DialogRemoveWatermarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRemoveWatermarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener runs before dismiss, while the dialog is still showing.
        binding.btnUpgrade.performClick {
            listener.onUpgrade()
            dismiss()
        }

        binding.btnWatchAd.performClick {
            listener.onWatchAd()
            dismiss()
        }

        binding.btnExit.performClick {
            dismiss()
        }
    }

    /**
     * Exit has no callback, so leaving without choosing goes unreported.
     */
    interface RemoveWatermarkDialogListener {
        fun onUpgrade()
        fun onWatchAd()
    }
}
