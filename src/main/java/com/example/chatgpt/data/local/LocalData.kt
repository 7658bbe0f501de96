package com.example.chatgpt.data.local

import android.content.Context
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.google.gson.Gson
import java.io.File

/**
 * Favourite ids kept as a string set in shared preferences, and the video list cache file written
 * with Gson.
 */
class LocalData(private val context: Context) {

    private val sharedPreferences
        get() = context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    // The set from shared preferences must not be changed in place, so callers get a copy
    fun getCachedFavourites(): Resource<Set<String>> {
        return Resource.Success(
            sharedPreferences.getStringSet(FAVOURITES_KEY, null)?.toSet() ?: emptySet()
        )
    }

    /**
     * Replaces the stored set; Success(true) when it was written.
     */
    fun cacheFavourites(ids: Set<String>): Resource<Boolean> {
        return Resource.Success(
            sharedPreferences.edit().putStringSet(FAVOURITES_KEY, ids).commit()
        )
    }

    /**
     * Success(false) when the id was not a favourite, so nothing was written.
     */
    fun removeFromFavourites(id: String): Resource<Boolean> {
        val ids = getCachedFavourites().data.orEmpty().toMutableSet()
        return if (ids.remove(id)) cacheFavourites(ids) else Resource.Success(false)
    }

    fun isFavourite(id: String): Resource<Boolean> {
        return Resource.Success(getCachedFavourites().data.orEmpty().contains(id))
    }

    /**
     * A missing, empty or unreadable file gives an empty ResponseVideo, which callers treat as a
     * broken cache.
     */
    fun fetchVideoLocal(dataFile: File): ResponseVideo {
        return try {
            Gson().fromJson(dataFile.readText(), ResponseVideo::class.java) ?: ResponseVideo()
        } catch (e: Exception) {
            e.printStackTrace()
            ResponseVideo()
        }
    }

    // A null json leaves the file as it is
    fun writeTemplateCache(dataFile: File, json: String?) {
        json ?: return
        dataFile.writeText(json)
    }

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "local_data"
        private const val FAVOURITES_KEY = "favourites"
    }
}
