/*
 * Asks the user to confirm deleting a video and reports the answer through the caller's
 * OnClickListener. It also loads a native ad into binding.frAds and colors its buttons blue or
 * orange from a remote config flag. Delete logs an event, calls clickDelete and then dismisses.
 * Cancel logs an event, dismisses first and then calls clickCancel.
 */
package com.example.chatgpt.ui.component.result.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.proxglobal.ads.AdsUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.DialogRemoveVidResultBinding

class DialogDeleteVideo(var activity: Activity,var listener: OnClickListener) : Dialog(activity, R.style.CustomDialog){

    /**
     * Set from the return value of loadNative and read by the success callback to show the ad. It
     * stays null until loadNativeAds returns.
     */
    private var nativeAds: NativeAds<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE) //Remove title bar
        val binding = DialogRemoveVidResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNative("ID_Native_Popup_Exit", binding.frAds)
        binding.tvDelete.performClick { 
            logFirebaseEvent("Item_Click_Delete")
            listener.clickDelete()
            dismiss()
        }
        // With no fetched value this reads false, so the orange color and the orange stroke
        // drawable are used.
        val blue = FirebaseRemoteConfig.getInstance().getBoolean("theme_blue")
        val color = if (blue) ContextCompat.getColor(
            context,
            R.color.color_bottom_bar_checked_blue
        ) else ContextCompat.getColor(context, R.color.color_bottom_bar_checked_orange)
        binding.tvCancel.backgroundTintList = ColorStateList.valueOf(color)
        binding.tvDelete.setTextColor(color)
        binding.tvDelete.setBackgroundResource(if (blue) R.drawable.bg_stroke_delete else R.drawable.bg_stroke_delete_orange)
        binding.tvCancel.performClick {
            logFirebaseEvent("Item_Click_Delete_Cancel")
            dismiss()
            listener.clickCancel()
        }
    }

    private fun loadNative(idName: String, frAd: FrameLayout) {

        nativeAds = AdsUtils.loadNativeAds(
            activity,
            frAd,
            idName,
            object : LoadAdsCallback() {
                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    Log.d("app_debug", "$idName onLoadSuccess: ")
                    // If the load succeeds before loadNativeAds has returned, nativeAds is still
                    // null and the safe call shows nothing.
                    nativeAds?.showAds(frAd)
                }

                // A failed load is only logged and the ad frame is left as it was.
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    Log.d("app_debug", "$idName onLoadFailed: + $message")
                }
            })

    }

    /**
     * clickDelete is called before dismiss, while clickCancel is called after it.
     */
    interface OnClickListener {
        fun clickDelete()
        fun clickCancel()
    }
}
