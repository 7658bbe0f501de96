package com.example.chatgpt.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * True only when every listed permission is granted; an empty list counts as granted.
     */
    fun permissionGranted(context: Context, permissions: List<String>): Boolean =
        permissions.all {
            // Only checks the current grant state. It never asks the user for a permission.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
