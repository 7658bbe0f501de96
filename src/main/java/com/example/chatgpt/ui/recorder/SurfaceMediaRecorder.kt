package com.example.chatgpt.ui.recorder

import android.graphics.Canvas
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface

/**
 * MediaRecorder fed through its input surface: with the SURFACE video source, each frame of the
 * recording is drawn by the VideoFrameDrawer onto that surface, at the video frame rate, on the
 * worker looper. No worker looper, no frames.
 */
@Suppress("DEPRECATION")
open class SurfaceMediaRecorder : MediaRecorder() {

    interface VideoFrameDrawer {
        fun onDraw(canvas: Canvas)
    }

    private var videoFrameDrawer: VideoFrameDrawer? = null
    private var onFirstFrameRequest: (() -> Unit)? = null
    private var workerHandler: Handler? = null
    private var isSurfaceSource = false
    private var frameRate = 30
    private var inputSurface: Surface? = null
    /**
     * Never cleared, so the first-frame callback fires once per recorder object, not once per
     * start.
     */
    private var firstFrameRequested = false

    /**
     * Volatile because it is set on the thread that drives the recorder and read on the worker
     * looper.
     */
    @Volatile
    private var isDrawing = false

    /**
     * Runs on the worker looper and reposts itself after each frame until isDrawing is cleared.
     */
    private val drawFrame = object : Runnable {
        override fun run() {
            // A run already queued when drawing stops ends here, without drawing or reposting.
            if (!isDrawing) return
            // Called once, just before the first frame is asked of the drawer.
            if (!firstFrameRequested) {
                firstFrameRequested = true
                onFirstFrameRequest?.invoke()
            }
            try {
                inputSurface?.let { surface ->
                    val canvas = surface.lockHardwareCanvas()
                    try {
                        videoFrameDrawer?.onDraw(canvas)
                    } finally {
                        // Every locked canvas must be posted, even when the drawer throws; posting
                        // hands the frame to the recorder.
                        surface.unlockCanvasAndPost(canvas)
                    }
                }
            } catch (e: Exception) {
                // The surface goes away when the recorder stops while a frame is being drawn.
                Log.w("SurfaceMediaRecorder", "draw frame failed", e)
            }
            // frameRate must be positive. At 30 the delay is 1000 / 30 = 33 ms.
            workerHandler?.postDelayed(this, 1000L / frameRate)
        }
    }

    fun setVideoFrameDrawer(drawer: VideoFrameDrawer) {
        videoFrameDrawer = drawer
    }

    fun setOnFirstFrameRequest(listener: () -> Unit) {
        onFirstFrameRequest = listener
    }

    /**
     * Set this before start. Without a handler nothing is posted, so no frames reach the surface.
     */
    fun setWorkerLooper(looper: Looper) {
        workerHandler = Handler(looper)
    }

    override fun setVideoSource(videoSource: Int) {
        super.setVideoSource(videoSource)
        isSurfaceSource = videoSource == VideoSource.SURFACE
    }

    /**
     * Kept for the draw interval; 30 applies when this is never called.
     */
    override fun setVideoFrameRate(rate: Int) {
        super.setVideoFrameRate(rate)
        frameRate = rate
    }

    override fun start() {
        super.start()
        if (isSurfaceSource) {
            // The input surface exists only once the recorder is prepared.
            inputSurface = surface
            startDrawing()
        }
    }

    /**
     * Drawing stops before the recorder pauses, so no frame is posted while it is paused.
     */
    override fun pause() {
        stopDrawing()
        super.pause()
    }

    override fun resume() {
        // Drawing restarts only after the recorder is running again.
        super.resume()
        if (isSurfaceSource) startDrawing()
    }

    override fun stop() {
        // Frames stop before the recorder gives up its surface.
        stopDrawing()
        super.stop()
    }

    override fun reset() {
        stopDrawing()
        super.reset()
    }

    override fun release() {
        stopDrawing()
        super.release()
    }

    private fun startDrawing() {
        isDrawing = true
        workerHandler?.post(drawFrame)
    }

    private fun stopDrawing() {
        isDrawing = false
        workerHandler?.removeCallbacks(drawFrame)
    }
}
