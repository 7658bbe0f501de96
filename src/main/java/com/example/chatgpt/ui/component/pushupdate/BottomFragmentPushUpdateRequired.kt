/*
 * Bottom sheet for a mandatory update. It shows only the stored version name and offers no close
 * control. Because isCancelable is false, the update button and the null-listener restore path are
 * the only ways it closes. MainActivity.isShowPopupUpdate is true while it is shown and false
 * after any dismissal.
 */
package com.example.chatgpt.ui.component.pushupdate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.chatgpt.data.dto.config.PushUpdate
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.utils.performClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk
import com.veltanex.challengeapp.filter.databinding.BottomDialogUpdateRequiedBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BottomFragmentPushUpdateRequired(var listener: OnClickUpdate? = null) : Hilt_BottomFragmentPushUpdateRequired() {

    private var binding: BottomDialogUpdateRequiedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogUpdateRequiedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is raised before the possible dismiss, and onDismiss lowers it again.
        MainActivity.isShowPopupUpdate = true
        // Restored by the system (rotation, process restore) it has no listener: it closes, and
        // the main screen's resume shows a new one.
        if (listener == null) dismiss()

        isCancelable = false
        with(binding!!) {
            // Only versionName is read here; the description fields of the stored PushUpdate are
            // not displayed.
            val pushUpdate = Hawk.get("PUSH_UPDATE", PushUpdate())
            tvVersion.text = pushUpdate.versionName
            // The sheet closes only after the listener has run.
            btnUpdate.performClick {
                listener?.onClickUpdate()
                dismiss()
            }
        }



    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        MainActivity.isShowPopupUpdate = false
    }


    interface OnClickUpdate {
        fun onClickUpdate()
    }
}
