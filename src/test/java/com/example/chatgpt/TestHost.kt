package com.example.chatgpt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Environment
import contentserver.ContentServer
import mediaprovider.MediaProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** What the device and this machine give the app in tests and in the start command. */
object TestHost {
    /**
     * Null when not started; stop sets it back to null.
     */
    var server: ContentServer? = null

    /**
     * Starts the content server stand-in (every plain-HTTP host the app names reaches it through
     * the proxy setting) and registers the media provider stand-in under "media", as the device has it.
     */
    fun start() {
        // One external storage, as a device has: its root holds the public folders (DCIM, ...)
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).parentFile!!.toPath()
        )
        // Registered under the authority "media", so content URIs with that authority resolve to
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val started = ContentServer(File("stubs/contentserver/data"))
        // Plain-HTTP connections in this process go through the proxy at this address.
        System.setProperty("http.proxyHost", "127.0.0.1")
        // The server must start before this, since start gives the port the proxy setting needs.
        System.setProperty("http.proxyPort", started.start().toString())
        server = started
    }

    fun stop() {
        // Calling stop twice is harmless: the second call finds null.
        server?.stop()
        server = null
    }

    /** The intent a screen's start(context, ...) sends. */
    fun startedBy(start: (Context) -> Unit): Intent {
        // If start sends no intent, !! throws; with several, the last one is returned.
        var intent: Intent? = null
        start(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(started: Intent) {
                intent = started
            }
        })
        return intent!!
    }

    /**
     * Answers a pending system confirmation (an IntentSender request), as its dialog would: allowing
     * a media delete request deletes its files first.
     */
    fun answerPending(activity: Activity, code: Int) {
        val request = shadowOf(activity).lastIntentSenderRequest ?: return
        // Only a RoboIntentSender carries the saved intent; any other request just gets the result
        // code.
        val asked = (request.intentSender as? RoboIntentSender)?.pendingIntent?.let { shadowOf(it).savedIntent }
        // Files are deleted only when a delete confirmation is allowed; other codes pass through
        // unchanged.
        if (code == Activity.RESULT_OK && asked?.action == MediaProvider.ACTION_CONFIRM_DELETE) {
            MediaProvider.confirm(activity, asked)
        }
        // No data intent comes back, only the request code and the result code.
        shadowOf(activity).callOnActivityResult(request.requestCode, code, null)
    }
}
