/*
 * Records a View into an MP4 file under the app's files/video folder. initRecorder starts a
 * background HandlerThread, startRecord builds and starts a ViewRecorder on that thread, and
 * stopRecord stops it and hands back the output path. Frames come from the caller's frame producer
 * and are drawn fit-center by ScaleFrameVideoDrawer; onStart is invoked both on the first frame
 * request and after the first drawn frame. Call initRecorder before startRecord, and call destroy
 * at the end to quit the thread and clear the callbacks, which are held only through SoftReference
 * and are skipped once cleared.
 */
package com.example.chatgpt.ui.recorder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.View

import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference

class Recorder(
    var context: Context,
    videoFrameProducer: () -> Bitmap?,
    onStart: () -> Unit,
) {

    private val TAG = "recorder"


    private var isRecording = false

    private lateinit var mViewRecorder: ViewRecorder
    private lateinit var mWorkerHandler: Handler
    /**
     * Stays empty until the posted setup runs; stopRecord passes on whatever value it holds at
     * that moment.
     */
    private var outputPath = ""

    private val softFrameProducer = SoftReference(videoFrameProducer)
    private val softOnStart = SoftReference(onStart)


    fun initRecorder() {
        HandlerThread("bg_view_recorder").apply {
            start()
        }.let {
            // All recorder setup runs on this thread, and the same looper is handed to the
            // ViewRecorder.
            mWorkerHandler = Handler(it.looper)
        }
    }

    fun startRecord(recordedView: View, hasMic: Boolean = false) {
        Log.d(TAG, "startRecord: setup")
        isRecording = true
        mWorkerHandler.post {
            val onErrorListener = MediaRecorder.OnErrorListener { _, what, extra ->
                Log.e(TAG, "MediaRecorder error: type = $what, code = $extra")
                mViewRecorder.reset()
                mViewRecorder.release()
            }

            val videoFile = File(context.filesDir, "video").apply {
                if (!exists()) mkdirs()
            }

            mViewRecorder = ViewRecorder().apply {
                if (hasMic)
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoFrameRate(30)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                if (hasMic)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // Divides the view size by 1.5 and rounds down to an even number: a 1080x2340 view
                // gives 720x1560, and a 1085-wide view gives 723, which becomes 722.
                val scaledWidth = (recordedView.width / 1.5f).toInt() / 2 * 2
                val scaledHeight = (recordedView.height / 1.5f).toInt() / 2 * 2
                setVideoSize(scaledWidth, scaledHeight)
                setVideoEncodingBitRate(2000000)
                outputPath = "${videoFile}/${System.currentTimeMillis()}.mp4"
                setOutputFile(outputPath)
                setOnErrorListener(onErrorListener)
                setRecordedView(recordedView)
                setVideoFrameDrawer(ScaleFrameVideoDrawer(scaledWidth, scaledHeight))
                setOnFirstFrameRequest { softOnStart.get()?.invoke() }
                setWorkerLooper(mWorkerHandler.looper)
            }

            try {
                mViewRecorder.prepare()
                Log.d(TAG, "startRecord: start")
                // Skips start() if stopRecord cleared the flag before this posted setup ran.
                if (isRecording) {
                    mViewRecorder.start()
                }
            } catch (e: IOException) {
                Log.e(TAG, "startRecord failed", e)
                mViewRecorder.release()
                return@post
            } catch (e: IllegalStateException) {
                Log.e(TAG, "startRecord failed", e)
                mViewRecorder.release()
                return@post
            }
            Log.d(TAG, "startRecord successfully!")
        }
    }

    /**
     * Runs on the caller's thread, not the worker. Failures from stop, reset or release are only
     * printed, and output still receives the path even if recording never started.
     */
    fun stopRecord(output: (String) -> Unit) {
        isRecording = false
        try {
            mViewRecorder.stop()
            mViewRecorder.reset()
            mViewRecorder.release()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        output(outputPath)
        Log.d(TAG, "stopRecord successfully!")
    }

    fun onPause() {
        mViewRecorder.pause()
    }

    fun onResume() {
        mViewRecorder.resume()
    }

    fun destroy() {
        mWorkerHandler.looper.quit() // ends the worker thread's message loop
        softFrameProducer.clear()
        softOnStart.clear()
    }


    /**
     * An inner class so that it can reach the enclosing Recorder's soft-referenced producer and
     * onStart callback.
     */
    inner class ScaleFrameVideoDrawer(
        private val videoWidth: Int,
        private val videoHeight: Int,
    ) : SurfaceMediaRecorder.VideoFrameDrawer {
        private var drawBefore = false

        // fit-center
        private fun getMatrix(bw: Int, bh: Int, vw: Int, vh: Int): Matrix {
            val matrix = Matrix()
            val scaleX = vw / bw.toFloat()
            val scaleY = vh / bh.toFloat()
            val scale = if (scaleX < scaleY) scaleX else scaleY
            val dx = (vw - bw * scale) / 2
            val dy = (vh - bh * scale) / 2
            matrix.postScale(scale, scale)
            matrix.postTranslate(dx, dy)
            return matrix
        }

        /**
         * Draw frame callback
         *
         * @param canvas - draw to output
         */
        override fun onDraw(canvas: Canvas) {
            var bm = softFrameProducer.get()?.invoke()
            // With no frame, or with the producer cleared, the method returns without drawing and
            // without firing onStart.
            if (bm == null) return
            // The surface is cleared to transparent first; in CLEAR mode the colour argument has
            // no effect.
            canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR)
            val matrix = getMatrix(bm.width, bm.height, videoWidth,videoHeight)
            canvas.drawBitmap(bm, matrix, null)
            // A new drawer is created on each startRecord, so this branch fires onStart once per
            // recording, after its first drawn frame.
            if (!drawBefore) {
                Log.d(TAG, "onDraw: $drawBefore")
                softOnStart.get()?.invoke()
                drawBefore = true
            }
        }
    }

}
