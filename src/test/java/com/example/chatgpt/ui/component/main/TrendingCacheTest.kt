/*
 * Checks that MainViewModel.fetchVideo, built on a real DataRepository with remote and local
 * sources, fetches the trending list, marks premium items by purchase state, and writes both
 * video_cache.json and the "time_request_video" stamp to Hawk. It also checks that this cache is
 * read back only when the caller asks for it and the stamp is still fresh. Each test first seeds
 * the file and stamp through writeCache, then calls fetch, which clears the LiveData, starts a
 * fetch and polls until a Success or a DataError arrives. setUp has to start TestHost and store
 * "current_domain" before any fetch runs.
 */
package com.example.chatgpt.ui.component.main

import android.os.Looper
import com.example.chatgpt.TestHost
import com.example.chatgpt.data.DataRepository
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.data.local.LocalData
import com.example.chatgpt.data.remote.RemoteData
import com.example.chatgpt.data.remote.ServiceGenerator
import com.example.chatgpt.utils.Network
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainViewModel.fetchVideo over the data layer as Hilt joins it, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrendingCacheTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cache = File(app.filesDir, "video_cache.json")
    /**
     * The view model is built by hand with the same constructor chain. Because the repository
     * works on Dispatchers.IO, results arrive from another thread, so fetch has to poll with real
     * sleeps.
     */
    private val viewModel = MainViewModel(
        DataRepository(RemoteData(ServiceGenerator(), Network(app)), LocalData(app), Dispatchers.IO)
    )

    @Before
    fun setUp() {
        TestHost.start()
        // What the splash does before any screen reads the remote config (time_reload_data 6)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_default)
        Hawk.put("current_domain", "http://api.example/")
    }

    @After
    fun tearDown() {
        TestHost.stop()
        PurchaseUtils.setPurchasedForTest(false)
    }

    @Test
    fun networkMarksTheFirstEightPremiumUnlessPurchasedAndCachesTheList() {
        val unpaid = fetch(false).data.map { it.trendingType.premium }
        // Unpaid, the ten returned videos come back with items 0 to 7 premium and items 8 and 9
        // not premium.
        assertEquals(List(8) { true } + List(2) { false }, unpaid)
        val cached = Gson().fromJson(cache.readText(), ResponseVideo::class.java)
        assertEquals(unpaid, cached.data.map { it.trendingType.premium })
        // The stamp must have been written during this fetch, which means within the last minute.
        assertTrue(System.currentTimeMillis() - Hawk.get("time_request_video", 0L) < 60_000)

        // Once the app counts as purchased, the same list comes back with no item premium.
        PurchaseUtils.setPurchasedForTest(true)
        assertTrue(fetch(false).data.none { it.trendingType.premium == true })
    }

    @Test
    fun cacheIsReadOnlyWhenAskedAndWithinTheReloadHours() {
        // A stamp of zero hours ago is fresh, so loadCache=true returns the single cached item.
        // loadCache=false ignores the cache and returns the ten items from the network.
        writeCache(Gson().toJson(ResponseVideo("200", listOf(VideoModel(id = "cached")))), 0)
        assertEquals(listOf("cached"), fetch(true).data.map { it.id })
        assertEquals(10, fetch(false).data.size)

        // Seven hours is past the reload window (6 from the defaults), so even loadCache=true goes
        // to the network.
        writeCache(Gson().toJson(ResponseVideo("200", listOf(VideoModel(id = "cached")))), 7)
        assertEquals(10, fetch(true).data.size)
    }

    @Test
    fun brokenCacheIsDeletedAndFetchedAgain() {
        // This JSON is cut off and cannot be parsed, so the fetch falls back to the network and
        // rewrites the file with all ten items.
        writeCache("{\"code\":\"200\",\"data\":[", 0)
        assertEquals(10, fetch(true).data.size)
        assertEquals(10, Gson().fromJson(cache.readText(), ResponseVideo::class.java).data.size)
    }

    private fun writeCache(json: String, hoursAgo: Long) {
        cache.writeText(json)
        // The stamp is backdated by hoursAgo in milliseconds; for example, 7 hours gives 7 ×
        // 3,600,000 = 25,200,000 ms.
        Hawk.put("time_request_video", System.currentTimeMillis() - hoursAgo * 60 * 60 * 1000)
    }

    private fun fetch(loadCache: Boolean): ResponseVideo {
        // Clearing the value first keeps a Success left over from an earlier fetch from being
        // returned again.
        viewModel.dataVideoLiveData.value = null
        viewModel.fetchVideo(loadCache)
        // The loop runs at most 200 rounds of a 20 ms real sleep, which lets the IO thread work,
        // followed by 50 ms of looper time, which delivers posted values. That gives up to about 4
        // s of real time.
        repeat(200) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val value = viewModel.dataVideoLiveData.value
            if (value is Resource.Success) return value.data!!
            if (value is Resource.DataError) throw AssertionError("fetch failed: $value")
        }
        throw AssertionError("no result")
    }
}
