package com.example.chatgpt.data.cache

import com.example.chatgpt.TestHost
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.google.gson.Gson
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** The trending list's preload into ExoPlayer's cache, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExoDataSourceManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val data = File("stubs/contentserver/data")

    @Before
    fun setUp() {
        // The server runs before preload, so the cache fetches from it through the proxy.
        TestHost.start()
        // One cache a process: a fresh one in this test's cache folder
        ReflectionHelpers.setStaticField(ExoDataSourceManager::class.java, "instance", null)
    }

    @After
    fun tearDown() = TestHost.stop()

    @Test
    fun preloadCachesTheListedVideosAndCachingAgainStopsAtTheirEnd() {
        // The server's list names one video, shorter than the preload size, several times
        val list = Gson().fromJson(File(data, "videos.json").readText(), ResponseVideo::class.java).data
        ExoDataSourceManager.getInstance().preload(list)
        // Pages ahead are cached again as the preview moves (PlayTrendingFragment)
        ExoDataSourceManager.getInstance().cache(list[0], 30)

        // Spans are ordered by the number in the second dot-separated part of their names. Joined,
        // they must match the file byte for byte: no gap, no overlap, nothing past the end.
        val cached = File(app.cacheDir, "exo_video").walk().filter { it.name.endsWith(".exo") }
            .sortedBy { it.name.split(".")[1].toLong() }.flatMap { it.readBytes().asIterable() }.toList()
        assertArrayEquals(File(data, "video.mp4").readBytes(), cached.toByteArray())
    }
}
