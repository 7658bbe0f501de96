/*
 * Base dialog that uses the CustomDialog style and, once dismissed, tells its window to hide the
 * navigation bar, which can reappear for a moment on a swipe.
 */
package com.example.chatgpt.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.veltanex.challengeapp.filter.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is installed in onCreate, which runs on the first show, so it is only set
        // for dialogs that have been shown.
        setOnDismissListener { hideSystemUI() }
    }

    private fun hideSystemUI() {
        window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
        window?.let { window ->
            val view = window.decorView.findViewById<View>(android.R.id.content)!!
            WindowInsetsControllerCompat(window, view).apply {
                hide(WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

}
