/*
 * Checks LocalData against a Robolectric application context. Favourites stored through one
 * instance are read back by a fresh one. A repository built on the same LocalData turns one
 * removal into one flow emission. The video cache file reads back what was written, while a broken
 * or missing file gives an empty list.
 */
package com.example.chatgpt.data.local

import com.example.chatgpt.data.DataRepository
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.data.remote.RemoteData
import com.example.chatgpt.data.remote.ServiceGenerator
import com.example.chatgpt.utils.Network
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val localData = LocalData(app)

    @Test
    fun favouritesAreKeptAndRemovedOnce() {
        localData.cacheFavourites(setOf("v1", "v2"))
        assertTrue(localData.isFavourite("v1").data!!)
        assertTrue(localData.removeFromFavourites("v1").data!!)
        // A second removal of the same id reports false, so a removal only succeeds while the id
        // is still stored.
        assertFalse(localData.removeFromFavourites("v1").data!!)
        // A new LocalData over the same app must see the removal, so the favourites set outlives
        // the instance that changed it.
        assertEquals(setOf("v2"), LocalData(app).getCachedFavourites().data)
    }

    @Test
    fun repositoryRemovalGivesOneResult() {
        localData.cacheFavourites(setOf("v1", "v2"))
        val repository = DataRepository(RemoteData(ServiceGenerator(), Network(app)), localData, Dispatchers.IO)
        // toList collects the whole flow, so the one-element list asserts exactly one emission,
        // and that emission carries true.
        assertEquals(listOf(true), runBlocking { repository.removeFromFavourite("v1").toList() }.map { it.data })
    }

    @Test
    fun videoCacheReadsBackWhatWasWrittenAndABrokenFileAsEmpty() {
        val file = File(app.filesDir, "video_cache.json")
        localData.writeTemplateCache(file, Gson().toJson(ResponseVideo("200", listOf(VideoModel("v1", like = 5)))))
        // Writing null after real JSON must not wipe the cache: the read below still finds v1 with
        // 5 likes.
        localData.writeTemplateCache(file, null)
        val read = localData.fetchVideoLocal(file)
        assertEquals(listOf("v1"), read.data.map { it.id })
        assertEquals(5L, read.data[0].like)

        file.writeText("{not json")
        assertTrue(localData.fetchVideoLocal(file).data.isEmpty())
        // A file that was never created also reads as empty instead of failing.
        assertTrue(localData.fetchVideoLocal(File(app.filesDir, "missing.json")).data.isEmpty())
    }
}
