// Stand-in for Firebase's Kotlin extensions (com.google.firebase.ktx.Firebase, firebase-common-ktx),
// which no registry serves: the receiver of Firebase.analytics.
package com.google.firebase.ktx

object Firebase
