/*
 * Turns a PermissionX runtime request into one Boolean callback. requestCameraPermission wraps
 * requestPermission, logging an event name chosen by the outcome before handing the same flag on.
 * requestPermission attaches a reason dialog and a go-to-settings dialog for denied permissions,
 * then reports whether every requested permission was granted.
 */
package com.example.chatgpt.utils

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.veltanex.challengeapp.filter.R

object PermissionExt {


    fun requestCameraPermission(
        context: FragmentActivity,
        permissions: List<String>,
        onGranted: (Boolean) -> Unit
    ) {
        requestPermission(context, permissions) {
            if (it) {
                logFirebaseEvent("Request_Camera_Success")
            } else {
                logFirebaseEvent("Request_Camera_Fail")
            }
            // Called after logging in both branches, so the caller gets exactly the flag that
            // picked the event name.
            onGranted(it)
        }
    }

    fun requestPermission(
        context: FragmentActivity,
        permissions: List<String>,
        onGranted: (Boolean) -> Unit
    ) {
        PermissionX.init(context)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val message = "Core fundamental are based on these permissions"
                // The reason dialog uses these hard-coded labels, unlike the settings dialog
                // below, which reads string resources through context.
                val positiveText = "OK"
                val negativeText = "Cancel"
                scope.showRequestReasonDialog(
                    deniedList, message, positiveText, negativeText
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val message = context.getString(R.string.you_need_to_allow_necessary_permissions_in_settings_manually)
                val positiveText = context.getString(com.proxglobal.proxads.R.string.ok)
                val negativeText = context.getString(com.proxglobal.proxads.R.string.cancel)
                scope.showForwardToSettingsDialog(
                    deniedList, message, positiveText, negativeText
                )
            }
            .request { allGranted, _, _ ->
                onGranted(allGranted)
            }
    }
}
