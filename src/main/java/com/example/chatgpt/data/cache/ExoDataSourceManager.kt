package com.example.chatgpt.data.cache

import android.content.Context
import android.net.Uri
import com.example.chatgpt.App
import com.example.chatgpt.data.dto.video.VideoModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * One ExoPlayer disk cache for the trending videos, keyed by video url: the list is preloaded,
 * pages ahead of the visible one are cached, and playback reads through the same cache.
 * preload and cache block while they download, so they run off the main thread.
 */
class ExoDataSourceManager private constructor(context: Context) {
    private val simpleCache = SimpleCache(
        File(context.cacheDir, "exo_video"),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
        ExoDatabaseProvider(context)
    )
    private val cacheDataSourceFactory = CacheDataSource.Factory()
        .setCache(simpleCache)
        .setUpstreamDataSourceFactory(
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        )
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    // The writer currently caching each url, so cancelCaching can stop it
    private val cacheWriters = ConcurrentHashMap<String, CacheWriter>()

    /**
     * Caches the first PRELOAD_SIZE_MB of every video in turn; a failed or cancelled video does
     * not stop the rest.
     */
    fun preload(list: List<VideoModel>) {
        for (videoModel in list) {
            try {
                cache(videoModel, PRELOAD_SIZE_MB)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Caches the first sizeMb megabytes of the video (all of it when shorter). Throws on a network
     * failure, and an InterruptedIOException when cancelCaching stops it.
     */
    fun cache(videoModel: VideoModel, sizeMb: Int) {
        val url = videoModel.url ?: return
        // Once a read has reached the video's end, the cache knows its length: ask for no more
        // (past the end the cache opens no source and its read fails)
        val length = ContentMetadata.getContentLength(simpleCache.getContentMetadata(url))
        val size = sizeMb * 1024L * 1024L
        val cacheWriter = CacheWriter(
            cacheDataSourceFactory.createDataSource(),
            DataSpec(Uri.parse(url), 0, if (length < 0) size else minOf(size, length)),
            null,
            null
        )
        cacheWriters[url] = cacheWriter
        try {
            cacheWriter.cache()
        } finally {
            cacheWriters.remove(url, cacheWriter)
        }
    }

    fun cancelCaching(videoModel: VideoModel?) {
        val url = videoModel?.url ?: return
        cacheWriters[url]?.cancel()
    }

    /**
     * Plays from the cached bytes and streams the rest, caching it as it plays.
     */
    fun toMediaSource(videoModel: VideoModel): MediaSource {
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoModel.url.orEmpty()))
    }

    companion object {
        private const val MAX_CACHE_BYTES = 200L * 1024 * 1024
        private const val PRELOAD_SIZE_MB = 1

        @Volatile
        private var instance: ExoDataSourceManager? = null

        // A SimpleCache folder may have only one instance, so every caller shares this one
        fun getInstance(): ExoDataSourceManager {
            return instance ?: synchronized(this) {
                instance ?: ExoDataSourceManager(App.instance!!).also { instance = it }
            }
        }
    }
}
