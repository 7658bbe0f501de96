/*
 * Runs the DownloadUtils music and video downloads against the TestHost server. It compares the
 * saved files byte for byte with the server's media under stubs/contentserver/data. Each file
 * lands in filesDir, named r_ plus the model id and the media extension. An existing file is left
 * untouched, and a failed download leaves nothing behind.
 */
package com.example.chatgpt.task

import com.example.chatgpt.TestHost
import com.example.chatgpt.data.dto.music.MusicModel
import com.example.chatgpt.data.dto.video.VideoModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server's own copies of the media, read here to compare the downloaded bytes.
     */
    private val media = File("stubs/contentserver/data")

    @Before
    fun setUp() {
        TestHost.start()
        // each download runs to its end inside the call
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    @After
    fun tearDown() = TestHost.stop()

    @Test
    fun downloadsOnlyMissingFilesAsRPrefixed() {
        // A file already present for m1 must survive unchanged, so existing downloads are skipped
        // rather than overwritten.
        File(app.filesDir, "r_m1.mp3").writeText("kept")
        // m2 shares m1's URL but has no file yet, so only m2 is fetched; m3 points at a path the
        // server lacks, so its download fails.
        DownloadUtils.downloadAllMusic(app, listOf(
            MusicModel("m1", "http://server.example/media/music.mp3"),
            MusicModel("m2", "http://server.example/media/music.mp3"),
            MusicModel("m3", "http://server.example/media/gone.mp3")
        ))
        DownloadUtils.downloadAllVideo(app, listOf(VideoModel("v1", url = "http://server.example/media/video.mp4")))

        assertEquals("kept", File(app.filesDir, "r_m1.mp3").readText())
        assertArrayEquals(File(media, "music.mp3").readBytes(), File(app.filesDir, "r_m2.mp3").readBytes())
        // The video follows the same naming, with .mp4 in place of .mp3.
        assertArrayEquals(File(media, "video.mp4").readBytes(), File(app.filesDir, "r_v1.mp4").readBytes())
        // a failed download leaves no file behind, so it is tried again next time
        assertEquals(listOf("r_m1.mp3", "r_m2.mp3", "r_v1.mp4"), app.filesDir.list()!!.sorted())
    }
}
