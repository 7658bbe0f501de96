/*
 * A view that is its own coroutine scope on Dispatchers.IO. Attaching it launches a loop that
 * requests a redraw about every 16 ms, and detaching cancels that loop. onDraw paints whatever
 * content holds at the top-left corner, unscaled.
 */
package com.example.chatgpt.ui.recorder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Repaints itself from content on a background loop while attached; callers only swap the bitmap.
 */
class BitmapView(context: Context, attrs: AttributeSet? = null)
    : View(context, attrs), CoroutineScope {

    var content: Bitmap? = null

    /**
     * Parent job of every launched loop; cancelChildren on detach leaves it active, so a later
     * reattach can launch a new loop.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Redraw roughly every frame while the view is attached
        launch {
            while (isActive) {
                delay(16L)
                // Uses postInvalidate because the loop runs on an IO thread rather than the main
                // thread.
                postInvalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancelChildren()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        content?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
