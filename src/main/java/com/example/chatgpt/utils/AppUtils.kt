package com.example.chatgpt.utils

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object AppUtils {
    private const val PREFS_NAME = "app_utils"
    private const val KEY_FIRST_OPEN_APP = "first_open_app"
    private const val KEY_FIRST_OPEN_CAM = "first_open_cam"
    private const val KEY_FIRST_OPEN_MAIN = "first_open_main"

    /**
     * All first-open flags share one private preferences file. Clearing app data sets them back to
     * true.
     */
    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * True until the first-open flow marks the app as opened.
     */
    fun isFirstOpenApp(context: Context): Boolean =
        prefs(context).getBoolean(KEY_FIRST_OPEN_APP, true)

    fun setFirstOpenApp(context: Context) {
        // apply() writes in the background, but a read right after already returns false from
        // memory.
        prefs(context).edit().putBoolean(KEY_FIRST_OPEN_APP, false).apply()
    }

    fun isFirstOpenCam(context: Context): Boolean =
        prefs(context).getBoolean(KEY_FIRST_OPEN_CAM, true)

    fun setFirstOpenCam(context: Context) {
        prefs(context).edit().putBoolean(KEY_FIRST_OPEN_CAM, false).apply()
    }

    fun isFirstOpenMain(context: Context): Boolean =
        prefs(context).getBoolean(KEY_FIRST_OPEN_MAIN, true)

    fun setFirstOpenMain(context: Context) {
        prefs(context).edit().putBoolean(KEY_FIRST_OPEN_MAIN, false).apply()
    }

    /**
     * From Android 13 on the receiver is registered as not exported, so only this app's
     * broadcasts (and the system's) reach it.
     */
    fun registerReceiverNotExported(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The RECEIVER_NOT_EXPORTED flag exists only from API 33; older versions take the
            // two-argument call.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    /**
     * Opens the store page of packageName, in the web store when no store app is installed.
     */
    fun openStore(context: Context, packageName: String) {
        try {
            // Only an installed store app handles the market scheme. Without one,
            // ActivityNotFoundException falls through to the web page.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            // A missing browser is caught inside openInBrowser, so this branch throws no
            // ActivityNotFoundException.
            openInBrowser(
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                context
            )
        }
    }

    fun rateApp(context: Context) {
        openStore(context, context.packageName)
    }

    /**
     * Sends the file through the app's FileProvider ("<package>.provider"), to packageName when
     * given, otherwise through the chooser. When that app is not installed its store page opens.
     */
    fun shareFile(context: Context, file: File?, content: String, packageName: String? = null) {
        if (file == null) return
        // Throws IllegalArgumentException when the file lies outside the paths set up for this
        // provider.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            // Any type is used when the file's extension maps to no MIME type.
            type = file.mimeType() ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, content)
            // Without this grant the receiving app cannot open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (packageName == null) {
            // The chooser is shown even when only one app can take the intent.
            context.startActivity(Intent.createChooser(intent, null))
            return
        }
        // With a fixed package, an app that is missing or has no matching activity makes
        // startActivity throw.
        intent.setPackage(packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openStore(context, packageName)
        }
    }

    fun showPolicy(context: Context, url: String) {
        openInBrowser(Uri.parse(url), context)
    }
}
