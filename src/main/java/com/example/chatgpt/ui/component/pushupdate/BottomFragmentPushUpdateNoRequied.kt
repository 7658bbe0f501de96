/*
 * Bottom sheet offering an optional update. It reads the PushUpdate saved in Hawk under
 * "PUSH_UPDATE" and shows its version name and up to two description lines. While it is shown it
 * keeps MainActivity.isShowPopupUpdate true, and onDismiss clears it. The update button calls the
 * listener and then closes the sheet, while the close icon only closes it.
 */
package com.example.chatgpt.ui.component.pushupdate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.chatgpt.data.dto.config.PushUpdate
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.utils.UtilsJava
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk
import com.veltanex.challengeapp.filter.databinding.BottomDialogUpdateNorequiedBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BottomFragmentPushUpdateNoRequied(var listener: OnClickUpdate? = null) : Hilt_BottomFragmentPushUpdateNoRequied() {

    /**
     * Set in onCreateView and read with !!, so it is only usable once the view exists.
     */
    private var binding: BottomDialogUpdateNorequiedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogUpdateNorequiedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is set before the null-listener check, so it is true even on the dismiss path;
        // onDismiss then resets it.
        MainActivity.isShowPopupUpdate = true
        // Restored by the system (rotation, process restore) it has no listener: it closes, and
        // the main screen's resume shows a new one.
        if (listener == null) dismiss()
        // Back presses and outside taps are ignored, so only the two buttons below close the
        // sheet.
        isCancelable = false
        with(binding!!) {
            // With nothing stored, a default PushUpdate is shown instead.
            val pushUpdate = Hawk.get("PUSH_UPDATE", PushUpdate())
            tvVersion.text = pushUpdate.versionName
            tvDesUpdate1.text = pushUpdate.des1
            tvDesUpdate2.text = pushUpdate.des2
            // A description with null or empty text has its whole row hidden, not just left blank.
            if (UtilsJava.isNullOrEmpty(pushUpdate.des1)) {
                llDesUpdate1.toGone()
            }
            if (UtilsJava.isNullOrEmpty(pushUpdate.des2)) {
                llDesUpdate2.toGone()
            }
        }
        addEvent()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        MainActivity.isShowPopupUpdate = false
    }

    private fun addEvent() {
        with(binding!!) {
            // The listener is called before dismiss, so the caller can start the update while the
            // sheet is still attached.
            btnUpdate.performClick {
                listener?.onClickUpdate()
                dismiss()
            }
            ivClose.performClick {
                dismiss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    interface OnClickUpdate {
        fun onClickUpdate()
    }
}
