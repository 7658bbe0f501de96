/*
 * Helpers for passing files between this app and others: open turns a file into a FileProvider
 * content URI, labels it with mimeType's extension-based type and shows a chooser of viewers.
 * getJsonFromAssets reads a whole asset as text, and getFileName asks a ContentResolver for a
 * URI's display name.
 */
package com.example.chatgpt.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

fun File.open(context: Context, authority: String) {
    // A missing file returns quietly, so no chooser appears.
    if (!exists()) return

    // authority must name a FileProvider set up to cover this file's directory, or getUriForFile
    // throws.
    val contentUri = FileProvider.getUriForFile(context, authority, this)

    val intent = Intent(Intent.ACTION_VIEW).apply {
        // Null when the extension is unknown, and the intent then carries the URI with no type.
        val mimeType = mimeType()

        setDataAndType(contentUri, mimeType)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    val chooser = Intent.createChooser(intent, name)

    // Each activity that resolves the chooser is granted read and write access to the URI.
    val resInfoList = context.packageManager
        .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)

    for (resolveInfo in resInfoList) {
        val packageName = resolveInfo.activityInfo.packageName
        context.grantUriPermission(
            packageName,
            contentUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }

    context.startActivity(chooser)
}


fun File.mimeType(): String? {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension)
}

fun Context.getJsonFromAssets(fileName: String): String? {
    val jsonString: String
    try {
        val stream: InputStream = assets.open(fileName)
        // The asset is read into a buffer sized by available() and decoded with the platform
        // default charset. An IOException gives null.
        val bytes = ByteArray(stream.available())
        stream.read(bytes)
        stream.close()
        jsonString = String(bytes, Charset.defaultCharset())
    } catch (ioException: IOException) {
        ioException.printStackTrace()
        return null
    }
    return jsonString
}

@SuppressLint("Range")
fun ContentResolver.getFileName(fileUri: Uri): String {
    // Stays empty when the query returns no cursor, no row or no display name.
    var name = ""
    val returnCursor = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // Only the first row is read, and getColumnIndex gives -1 when the provider has no
        // display-name column.
        if (returnCursor.moveToFirst() && nameIndex >= 0) {
            name = returnCursor.getString(nameIndex)
        }
        returnCursor.close()
    }
    return name
}
