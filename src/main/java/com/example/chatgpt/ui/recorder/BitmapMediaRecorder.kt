/*
 * Extends MediaRecorder so that app bitmaps can be encoded as video frames: once prepare() has
 * captured the recorder's input surface, draw() scales each bitmap to the video size and posts it
 * onto that surface. Two atomic flags track the start and pause calls, so isRecording() is true
 * only after start() and before stop(), and only while not paused. Until prepare() succeeds the
 * surface is null and draw() does nothing.
 */
package com.example.chatgpt.ui.recorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaRecorder
import android.util.Log
import android.view.Surface

import java.util.concurrent.atomic.AtomicBoolean

@Suppress("DEPRECATION")
class BitmapMediaRecorder(
    private val videoWidth: Int,
    private val videoHeight: Int
) : MediaRecorder() {
    private var mSurface: Surface? = null
    private val isStarted = AtomicBoolean(false)
    private val isPaused = AtomicBoolean(false)

    fun isRecording() = isStarted.get() && !isPaused.get()

    override fun prepare() {
        super.prepare()
        // The input surface exists only after super.prepare(), and only when the video source is
        // SURFACE.
        mSurface = this.surface
    }

    override fun start() {
        super.start()
        isPaused.set(false)
        isStarted.set(true)
    }

    override fun pause() {
        super.pause()
        isPaused.set(true)
    }

    override fun resume() {
        super.resume()
        isPaused.set(false)
    }

    override fun stop() {
        // The flag is cleared before super.stop(), so isRecording() turns false even if stop
        // throws.
        isStarted.set(false)
        super.stop()
    }

    // Call this method to draw bitmap
    fun draw(bitmap: Bitmap) {
        var c: Canvas? = null
        try {
            c = mSurface?.lockCanvas(null)
            Log.w("bitmaprecorder", "lockCanvas success: c = $c ")
            if (c != null) {
                // Scales to exactly videoWidth x videoHeight with no aspect correction, so a
                // 1080x1920 bitmap drawn into a 720x720 video comes out squashed.
                val fixBmp = Bitmap.createScaledBitmap(bitmap, videoWidth, videoHeight, false)
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                c.drawBitmap(fixBmp, 0f, 0f, null)
                // Posting submits the frame to the encoder; the scaled copy is recycled only after
                // that.
                mSurface!!.unlockCanvasAndPost(c)
                Log.w("bitmaprecorder", "draw to recorder success: c = $c ")
                fixBmp.recycle()
            }
        } catch (e: Exception) {
            Log.w("bitmaprecorder", "draw to recorder fail: c = $c ")
            e.printStackTrace()
        }
    }
}
