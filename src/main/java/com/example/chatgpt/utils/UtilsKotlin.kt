package com.example.chatgpt.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Times are shown in the device's default time zone and locale.
 */
class UtilsKotlin {

    /**
     * Formats epoch milliseconds as time and date, e.g. "14:05 03/12/2024".
     */
    fun convertLongToTimeDateMonth(time: Long): String =
        SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(Date(time))
}
