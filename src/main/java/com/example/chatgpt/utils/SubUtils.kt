package com.example.chatgpt.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.example.chatgpt.data.dto.config.ConfigLimit
import com.example.chatgpt.data.dto.reward.Reward
import com.example.chatgpt.ui.component.sub.SubAllNewActivity
import com.example.chatgpt.ui.component.sub.dialog.RemoveWatermarkDialog
import com.google.ads.pro.callback.ShowAdsCallback
import com.orhanobut.hawk.Hawk
import com.proxglobal.ads.AdsUtils
import com.proxglobal.purchase.PurchaseUtils

object SubUtils {

    /**
     * Use for buy IAP subscription or one-time buy
     *
     * @param id IAP product id
     * @param onSuccess Callback onSuccess (true) or onFail (false)
     */
    fun Activity.buyIAP(id: String, onSuccess: (isSuccess: Boolean) -> Unit) {
        // Only the success and failure callbacks are forwarded; the other two callbacks are
        // ignored.
        PurchaseUtils.buy(this, id, { _, _ -> }, { }, { onSuccess(true) }, { onSuccess(false) })
    }

    /**
     * If the network is not connected, a notification is displayed to the user.
     * @param context The Context in which the method is called.
     * @param showInter Determines whether the subscription page should display end and start inters, the default value is false.
     * @param fromSplash A true value indicates that the user is entering the subscription screen from the Splash screen, the default value is false.
     * @param fromFilter A true value indicates that the user is entering the subscription screen from the filter screen, the default value is false.
     * @param fromOnboard A true value indicates that the user is entering the subscription screen from the onboard screen, the default value is false.
     */
    fun showSub(
        context: Context,
        showInter: Boolean = false,
        fromSplash: Boolean = false,
        fromFilter: Boolean = false,
        fromOnboard: Boolean = false
    ) {
        // Without a connection the subscription screen is never started and only a short toast is
        // shown.
        if (NetworkUtil.isConnection(context)) {
            SubAllNewActivity.start(context, showInter, fromSplash, fromFilter, fromOnboard)
        } else {
            Toast.makeText(context, "No internet connection. Check again!", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Chọn dialog reward dựa vào số lượt sử dụng còn lại
     *
     * @param activity từ AppCompatActivity
     */
    fun showRewardDialog(
        activity: AppCompatActivity,
        showIAP: () -> Unit,
        onRewarded: () -> Unit
    ) {
        // Retrieve the usage limit config and the reward model from Hawk
        val configLimit =
            Hawk.get("config_limit", ConfigLimit())

        // The default Reward is built from the stored limit config, so maxUse follows config_limit
        // only when no reward_model has been saved yet.
        val rewardModel =
            Hawk.get("reward_model", Reward(maxUse = configLimit.max))

        // Remaining uses are total minus use; with total 15 and use 12 this gives 3, which selects
        // the free-use dialog.
        val total = rewardModel.total - rewardModel.use

        // Ten or more remaining uses picks the "if max" dialog, exactly zero picks the limited
        // dialog, and anything else, including a negative count when use exceeds total, falls to
        // the free-use dialog.
        if (total >= 10) {
            logFirebaseEvent("Uses_Show_Pop_Limit")
            showFreeUseDialogIfMax(activity, showIAP, onRewarded)
        } else if (total == 0) {
            logFirebaseEvent("Uses_Show_Pop_No_Uses")
            showLimitedDialog(activity, showIAP, onRewarded)
        } else {
            logFirebaseEvent("Uses_Show_Pop_Free_Uses")
            showFreeUseDialog(activity, showIAP, onRewarded)
        }

    }

    fun showRewardRemoveWatermarkDialog(
        activity: AppCompatActivity,
        showIAP: () -> Unit,
        onRewarded: () -> Unit
    ) {
        // Both the caller's showIAP lambda and the internal showIAP(activity) run on upgrade, so
        // the subscription screen opens with fromFilter = true in addition to whatever the
        // caller's lambda does.
        val removeDialogWtm = RemoveWatermarkDialog(activity, object : RemoveWatermarkDialog.RemoveWatermarkDialogListener {
            override fun onUpgrade() {
                logFirebaseEvent("Watermark_Click_Premium")
                showIAP()
                showIAP(activity)
            }

            override fun onWatchAd() {
                logFirebaseEvent("Watermark_Click_Watch_Ads")
                // onRewarded is called only from onGetReward, so a closed or failed ad grants
                // nothing.
                AdsUtils.showRewardAds(activity, "ID_Reward_WTM", object : ShowAdsCallback() {
                    override fun onGetReward(rewardAmount: Int, rewardType: String) {
                        onRewarded()
                    }

                    // Failure only logs and shows a toast; the dialog's callers are not notified.
                    override fun onShowFailed(message: String?) {
                        Log.d("CameraActivity.TAG", "onShowFailed: ")
                        Toast.makeText(
                            activity,
                            "Reward ad show fail!, please check your internet and try later.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            }
        })
        // Dialogs can bring the navigation bar back, so it is hidden again each time this dialog
        // closes.
        removeDialogWtm.setOnDismissListener { hideSystemUI(activity) }
        removeDialogWtm.show()

        // Hiển thị dialog
        removeDialogWtm.show()
    }

    private fun hideSystemUI(activity: AppCompatActivity) {
        // Hiding only the navigation bar keeps the status bar visible; swiping from the edge shows
        // the bars transiently without undoing this state.
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView.findViewById(android.R.id.content)!!
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Always opens the subscription screen as if entered from the filter screen, with no inters.
     */
    internal fun showIAP(activity: AppCompatActivity) {
        showSub(activity, fromFilter = true)
    }
    private fun showFreeUseDialog(
        activity: AppCompatActivity,
        showIAP: () -> Unit,
        onRewarded: () -> Unit
    ) {
    }

    private fun showFreeUseDialogIfMax(
        activity: AppCompatActivity,
        showIAP: () -> Unit,
        onRewarded: () -> Unit
    ) {
    }

    private fun showLimitedDialog(
        activity: AppCompatActivity,
        showIAP: () -> Unit,
        onRewarded: () -> Unit
    ) {
    }
}
