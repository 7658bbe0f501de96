/*
 * Shows a titleless confirmation dialog with delete and cancel actions and passes each tap to the
 * caller's OnClickListener.
 */
package com.example.chatgpt.ui.component.recordvideo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.example.chatgpt.utils.performClick
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.DialogDiscardVideoBinding

class DialogDiscardVideo(context: Context, var listener: OnClickListener
) : Dialog(context,R.style.CustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogDiscardVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Delete only forwards to the listener; the dialog stays open unless the listener
        // dismisses it.
        binding.tvDelete.performClick {
            listener.clickDelete()
        }

        binding.tvCancel.performClick {
            // Dismiss runs before the callback, so the listener is told after the dialog has
            // closed.
            dismiss()
            listener.clickCancel()
        }

    }

    interface OnClickListener{
        fun clickDelete()
        fun clickCancel()
    }

}
