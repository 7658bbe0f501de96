package com.example.chatgpt

import android.app.Activity
import contentserver.ContentServer
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the device and this machine give the app in tests and in the start command. */
object TestHost {
    var server: ContentServer? = null

    /** Starts the content server stand-in; every plain-HTTP host the app names reaches it through the proxy setting. */
    fun start() {
        val started = ContentServer(File("stubs/contentserver/data"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", started.start().toString())
        server = started
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** Answers a pending system confirmation (an IntentSender request), as its dialog would. */
    fun answerPending(activity: Activity, code: Int) {
        val request = shadowOf(activity).lastIntentSenderRequest ?: return
        shadowOf(activity).callOnActivityResult(request.requestCode, code, null)
    }
}
