/*
 * Small View extensions: visibility shortcuts, a click listener with a time window that drops
 * repeated taps, a page-selection hook for ViewPager2, and corner rounding on a NavigationView's
 * Material background.
 */
package com.example.chatgpt.utils

import android.os.SystemClock
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable

fun View.toGone() {
    visibility = View.GONE
}

fun View.toVisible() {
    visibility = View.VISIBLE
}

/**
 * Click listener that ignores taps coming within time ms of the last accepted one on this view.
 */
fun View.performClick(time: Long = 500L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Stays null until the first accepted tap, so a first tap always runs. Each listener keeps
        // its own timestamp.
        private var lastClickTime: Long? = null

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // With time 500, taps at 0, 300 and 520 ms run the action at 0 and 520. The dropped
            // tap does not move the window.
            lastClickTime?.let { if (now - it < time) return }
            lastClickTime = now
            action()
        }
    })
}

fun ViewPager2.onPageSelected(action: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}

/**
 * Rounds the drawer's right-hand corners.
 */
fun NavigationView.changeCornerRadius() {
    val radius = resources.getDimension(com.intuit.sdp.R.dimen._20sdp)
    (background as? MaterialShapeDrawable)?.let {
        it.shapeAppearanceModel = it.shapeAppearanceModel.toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .build()
    }
}
