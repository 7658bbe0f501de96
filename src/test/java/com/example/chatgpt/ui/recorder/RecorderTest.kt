/*
 * Checks the recorder package. Recorder turns produced frames into an mp4 under filesDir/video.
 * BitmapMediaRecorder reports recording only between start and pause or stop. BitmapView's child
 * coroutines run only while the view is attached, and ScaleFrameVideoDrawer fits each frame
 * centred in the video. The drawer test finds where a frame lands by overriding Canvas.drawBitmap
 * and mapping the bitmap's bounds through the matrix it receives.
 */
package com.example.chatgpt.ui.recorder

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaRecorder
import android.view.View
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecorderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun recordsProducedFramesIntoATimestampedFile() {
        val frame = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        // onStart comes with the first frame request and again once that frame is drawn
        val started = CountDownLatch(2)
        val producer = { frame }
        val onStart = { started.countDown() }
        val recorder = Recorder(app, producer, onStart)
        recorder.initRecorder()
        recorder.startRecord(View(app).apply { layout(0, 0, 300, 600) })
        // Waits up to 5 s for both onStart calls, which come from the recording work.
        assertTrue(started.await(5, TimeUnit.SECONDS))
        var output = ""
        recorder.stopRecord { output = it }
        recorder.destroy()
        // The file is placed directly inside filesDir/video.
        assertEquals(File(app.filesDir, "video").path, File(output).parent)
        assertTrue(output.endsWith(".mp4"))
    }

    @Test
    fun bitmapRecorderIsRecordingFromStartUntilPauseOrStop() {
        // Configures in the order MediaRecorder needs before prepare: source, format, encoder,
        // output file.
        val recorder = BitmapMediaRecorder(100, 100).apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setOutputFile(File(app.filesDir, "bitmaps.mp4").path)
            prepare()
        }
        recorder.start()
        assertTrue(recorder.isRecording())
        recorder.pause()
        assertFalse(recorder.isRecording())
        recorder.resume()
        assertTrue(recorder.isRecording())
        recorder.stop()
        assertFalse(recorder.isRecording())
    }

    @Test
    fun bitmapViewRedrawsOnlyWhileAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BitmapView(activity)
        activity.setContentView(view)
        // Attaching the view starts at least one active child job in its coroutine scope.
        assertTrue(view.coroutineContext.job.children.any { it.isActive })
        activity.setContentView(View(activity))
        // Replacing the content view detaches it, and every child job stops being active.
        assertTrue(view.coroutineContext.job.children.none { it.isActive })
    }

    @Test
    fun framesAreFitCenteredInTheVideo() {
        // For a 100x50 frame the scale is min(200/100, 400/50) = 2, giving 200x100, centred at y
        // (400-100)/2 = 150. For 100x400 the scale is min(2, 1) = 1, centred at x (200-100)/2 =
        // 50.
        assertEquals(RectF(0f, 150f, 200f, 250f), drawnBounds(100, 50))
        assertEquals(RectF(50f, 0f, 150f, 400f), drawnBounds(100, 400))
    }

    /** Where a 200x400 video's drawer puts a produced frame of the given size. */
    private fun drawnBounds(width: Int, height: Int): RectF {
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val producer = { frame }
        val bounds = RectF()
        // The drawer is an inner class, so it needs a Recorder whose producer supplies the frame.
        Recorder(app, producer, {}).ScaleFrameVideoDrawer(200, 400).onDraw(object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
                bounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Maps the bitmap's own rectangle into video coordinates, giving where the frame
                // is drawn.
                matrix.mapRect(bounds)
            }
        })
        return bounds
    }
}
