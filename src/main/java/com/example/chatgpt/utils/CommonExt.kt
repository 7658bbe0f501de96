/*
 * Display helpers. formatSize turns a count into a short label with one truncated decimal.
 * openInBrowser hands a URI to whatever app can view it, and only prints the error when no such
 * app exists.
 */
package com.example.chatgpt.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Short count for display, cut (not rounded) to one decimal: 999 stays "999", 1000 gives "1K",
 * 1250 gives "1.2K", 3400000 gives "3.4M".
 */
fun formatSize(size: Long): String {
    val units = listOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")
    for ((divisor, unit) in units) {
        if (size >= divisor) {
            // Counts whole tenths of the unit and drops the rest: 1999 / 100 = 19 gives "1.9K",
            // and 1_000_000 / 100_000 = 10 gives "1M".
            val tenths = size / (divisor / 10)
            return if (tenths % 10 == 0L) "${tenths / 10}$unit" else "${tenths / 10}.${tenths % 10}$unit"
        }
    }
    // Anything under 1000 is printed as it is, negative numbers included.
    return size.toString()
}

fun Number.formatSize(): String = formatSize(toLong())

fun openInBrowser(uri: Uri, context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
