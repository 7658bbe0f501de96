/*
 * Sends analytics events to Firebase: logFirebaseEvent logs the name at debug level and forwards
 * an optional parameter bundle, and logFirebaseScreen records a screen view that uses one name as
 * both screen name and class.
 */
package com.example.chatgpt.utils

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

fun logFirebaseEvent(eventName: String, bundle: Bundle? = null) {
    Log.d("TAG", "logFirebaseEvent: $eventName")
    Firebase.analytics.logEvent(eventName, bundle)
}


//Function to log the new screen Events
fun logFirebaseScreen(screenName: String) {
    Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        param(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
    }
}

fun logFirebaseEvent(eventName: String) = logFirebaseEvent(eventName, bundle = null)
