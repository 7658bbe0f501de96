// Stand-in for Firebase Analytics' Kotlin extensions (com.google.firebase.analytics.ktx,
// firebase-analytics-ktx), which no registry serves. They hand on to the real FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Takes strings only; Firebase's builder also takes numbers.
     */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
