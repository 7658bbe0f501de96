package com.example.chatgpt.task

import android.content.Context
import android.os.AsyncTask
import java.io.File
import java.net.URL

/**
 * Downloads the url given to execute into filesDir as "r_" + name. The bytes go to a temporary
 * file first and are renamed when complete, so the "r_" file never exists half written.
 */
class DownloadTask(context: Context, private val name: String) :
    AsyncTask<String, Void, Boolean>() {
    private val filesDir: File = context.applicationContext.filesDir

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: String?): Boolean {
        val url = params.firstOrNull() ?: return false
        val tempFile = File(filesDir, "tmp_$name")
        return try {
            URL(url).openStream().use { input ->
                tempFile.outputStream().use { output -> input.copyTo(output) }
            }
            tempFile.renameTo(File(filesDir, "r_$name"))
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile.delete()
            false
        }
    }
}
