/*
 * Wraps the ads library's rewarded-ad load and show calls, logging a named event for each outcome.
 * loadReward only logs and prints results; showReward logs the attempt, then maps the library
 * callbacks onto the caller's onRewarded, onClose and onError lambdas. Event names end in idName,
 * so each ad slot gets its own success and failure events.
 */
package com.example.chatgpt.utils

import android.app.Activity
import android.util.Log
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.proxglobal.ads.AdsUtils

object RewardUtils {

    fun showReward(activity: Activity, idName: String, onRewarded: () -> Unit, onError:() -> Unit,  onClose: () -> Unit) {
        logFirebaseEvent("reward_ads")
        AdsUtils.showRewardAds(activity, idName, object : ShowAdsCallback() {
            override fun onGetReward(amount: Int, type: String) {
                logFirebaseEvent("reward_ads_success_${idName}")

                onRewarded.invoke()
            }

            override fun onAdClosed() {
                onClose.invoke()
            }

            override fun onShowFailed(message: String?) {
                 // On a show failure, onError runs before the failure event is logged; onClose is
                 // called only from onAdClosed.
                 onError()
                logFirebaseEvent("reward_ads_fail_${idName}")

                Log.d("RecordActivity.TAG", "onShowFailed: ")
            }
        })
    }

    fun loadReward(activity: Activity,idName: String) {

        AdsUtils.loadRewardAds(activity, idName, object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                logFirebaseEvent("reward_ads_load_fail_${idName}")
                Log.d("ads_debug", "onLoadFailed: ${message}")
            }

            override fun onLoadSuccess() {
                super.onLoadSuccess()
                logFirebaseEvent("reward_ads_load_success_${idName}")

                Log.d("ads_debug", "onLoadSuccess: ")

            }
        })
    }

}
