package com.example.chatgpt.utils

import org.junit.Assert.assertEquals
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
        val video = File(app.filesDir, "in.mp4").apply { writeText("v") }.absolutePath
        val out = File(app.filesDir, "out.mp4").absolutePath
        val results = ArrayList<Boolean>()
        // This machine's EpMedia has no encoder, so every edit fails
        muxing(File(app.filesDir, "a.mp3").absolutePath, video, out) { results.add(it) }
        merge(video, video, video, out) { results.add(it) }
        watermark(video, out, 10, 10) { results.add(it) }
        assertEquals(listOf(false, false, false), results)
    }
}
