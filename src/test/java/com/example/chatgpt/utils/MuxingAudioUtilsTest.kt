/*
 * Checks the video-editing helpers in two ways. First, every result is reported through its
 * onFinish callback. Second, the argument lists these helpers give EpEditor.execCmd are read back
 * from EpEditor.commands. Every edit fails here, so only the false result and the command text are
 * checked.
 */
package com.example.chatgpt.utils

import VideoHandle.EpEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MuxingAudioUtilsTest {

    @Test
    fun editsReportTheirResultThroughOnFinish() {
        val app = RuntimeEnvironment.getApplication()
        // The input video is given content so the path points to a real file.
        val video = File(app.filesDir, "in.mp4").apply { writeText("v") }.absolutePath
        val out = File(app.filesDir, "out.mp4").absolutePath
        val results = ArrayList<Boolean>()
        // This machine's EpMedia has no encoder, so every edit fails
        muxing(File(app.filesDir, "a.mp3").absolutePath, video, out) { results.add(it) }
        merge(video, video, video, out) { results.add(it) }
        watermark(video, out, 10, 10) { results.add(it) }
        // Each helper reports exactly once, in call order.
        assertEquals(listOf(false, false, false), results)
    }

    @Test
    fun commandsGiveFfmpegWholeFilterGraphs() {
        addAudioShort("a.mp3", "in.mp4", "out.mp4") {}
        // The last command is recorded already split at spaces, one list entry per argument.
        val audio = EpEditor.commands.last()
        // The entry after -filter_complex must be the graph itself and not the next option, since
        // splitting at spaces would break a graph that contains a space.
        assertFalse(audio[audio.indexOf("-filter_complex") + 1].startsWith("-"))
        assertTrue("-shortest" in audio)
        mergeWatermark("in.mp4", "mark.png", "out.mp4", 5000) {}
        val mark = EpEditor.commands.last()
        // 5000 ms becomes the 5.0-second window of the enable expression, and the overlay sits 25
        // pixels in from the top-left.
        assertEquals("[0:v][1:v]overlay=25:25:enable='between(t,0,5.0)'", mark[mark.indexOf("-filter_complex") + 1])
        // -pix_fmt directly after the graph shows the whole graph stayed in one argument.
        assertEquals("-pix_fmt", mark[mark.indexOf("-filter_complex") + 2])
    }
}
