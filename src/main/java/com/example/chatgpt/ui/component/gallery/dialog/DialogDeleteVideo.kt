/*
 * Asks the user to confirm deleting a video and reports the choice through OnClickListener. The
 * dialog closes itself after either button, and each tap also logs an event under its own name.
 */
package com.example.chatgpt.ui.component.gallery.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.DialogDeleteVideoBinding

class DialogDeleteVideo(context: Context, var listener: OnClickListener) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogDeleteVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Delete calls the listener before dismiss, while Cancel calls it after dismiss.
        binding.tvDelete.performClick {
            logFirebaseEvent("Item_Click_Delete")
            listener.clickDelete()
            dismiss()
        }
        binding.tvCancel.performClick {
            logFirebaseEvent("Item_Click_Delete_Cancel")
            dismiss()
            listener.clickCancel()
        }
    }

    /**
     * Implemented by the owner passed to the constructor, and because listener is a var it can be
     * swapped after creation.
     */
    interface OnClickListener {
        fun clickDelete()
        fun clickCancel()
    }
}
