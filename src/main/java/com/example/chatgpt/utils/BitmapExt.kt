package com.example.chatgpt.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Throws(IOException::class)
fun Bitmap.toFile(): File {
    // Create a temporary file to store the image
    val file = File.createTempFile("image_${System.currentTimeMillis()}", ".png")
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect. The whole encoded image is held
    // in memory before it is written.
    compress(Bitmap.CompressFormat.PNG, 100, stream)

    // Write the byte array to the file
    try {
        FileOutputStream(file).use { it.write(stream.toByteArray()) }
    } catch (e: IOException) {
        e.printStackTrace()
        // A failed write reaches the caller; the possibly empty file is not returned
        throw e
    }

    return file
}
