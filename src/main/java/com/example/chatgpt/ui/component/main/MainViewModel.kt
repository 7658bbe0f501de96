/*
 * Loads a video list and a style list from a data repository and publishes each to its own
 * LiveData as Resource states. For videos, fetchVideo either reads a JSON cache file or, if that
 * is not allowed or the file is absent, collects from the network, marks premium items, rewrites
 * the cache and records the fetch time in Hawk under KEY_RELOAD_VIDEO. That timestamp and the
 * cache file are shared state between the two branches, and a bad cache read clears both before
 * refetching. Both fetches wrap network collection in Espresso idling counters.
 */
package com.example.chatgpt.ui.component.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.chatgpt.App
import com.example.chatgpt.data.DataRepositorySource
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.response.ResponseStyle
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.ui.base.BaseViewModel
import com.example.chatgpt.utils.EspressoIdlingResource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.BuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    private val dataRepository: DataRepositorySource
) : BaseViewModel() {
    /**
     * Holds the most recent coroutine started by fetchVideo; fetchStyle does not assign it.
     */
    private var job: Job? = null

    var dataVideoLiveData = MutableLiveData<Resource<ResponseVideo>>()

    var dataStyleLiveData = MutableLiveData<Resource<ResponseStyle>>()
    fun fetchVideo(loadCache: Boolean = false) {
        val fileCache = File(App.instance?.filesDir, "video_cache.json")
        // Remote config value in hours; for example 6 gives 6*60*60*1000 = 21,600,000 ms, so a
        // fetch recorded 2 hours ago (7,200,000 ms) still counts as within the window.
        val timeReloadData =
            FirebaseRemoteConfig.getInstance().getString("time_reload_data").toInt()
        // Measured against the stored fetch time, defaulting to 0L so a missing entry gives a huge
        // elapsed time and a false result; any exception here also yields false.
        val isOutReloadData = try {
            System.currentTimeMillis()
                .minus(
                    Hawk.get(
                        KEY_RELOAD_VIDEO,
                        0L
                    )
                ) < (timeReloadData * 60 * 60 * 1000)
        } catch (e: Exception) {
            false
        }
        // The cache is only used when all three hold: the file exists, the window has not elapsed
        // and the caller asked for it.
        if (fileCache.exists() && isOutReloadData && loadCache) {
            dataVideoLiveData.value = Resource.Loading()
            job = viewModelScope.launch(Dispatchers.IO) {
                val resource = dataRepository.fetchVideoLocal(fileCache)
                // A null result or an empty list is treated as unusable, so the file is deleted
                // and the timestamp reset to 0 so the window check fails next time.
                if (resource.data == null || resource.data?.data?.isEmpty() == true) {
                    fileCache.delete()
                    try {
                        Hawk.put(KEY_RELOAD_VIDEO, 0L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Uses the default loadCache = false, so this always takes the network branch.
                    fetchVideo() // Gọi lại API nếu file hỏng
                } else {
                    withContext(Dispatchers.Main) {
                        dataVideoLiveData.value = resource
                    }
                }
            }
        } else {
            job = viewModelScope.launch {
                dataVideoLiveData.value = Resource.Loading()
                // Decremented in the finally block so an exception from collect cannot leave tests
                // waiting forever.
                EspressoIdlingResource.increment()
                try {
                    dataRepository.fetchVideo(BuildConfig.VERSION_CODE.toString()).collect {
                        val response = it.data
                        if (response != null) {
                            val data = response.data
                            // Clearing every flag first means only the rule below decides premium;
                            // with 5 videos minOf gives 5, so all five become premium.
                            data.forEach { data ->
                                data.trendingType.premium = false
                            }
                            if (!PurchaseUtils.isRemoveAds_2()) {
                                // The first eight videos are premium for users without the purchase
                                for (i in 0 until minOf(8, data.size)) {
                                    data[i].trendingType.premium = true
                                }
                            }
                            // The cache is written with the premium flags already applied, so a
                            // later cached load shows them as of this fetch.
                            val json = Gson().toJson(response)
                            dataRepository.writeTemplateCache(fileCache, json)
                            dataVideoLiveData.value = Resource.Success(response)
                            try {
                                Hawk.put(KEY_RELOAD_VIDEO, System.currentTimeMillis())
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Loading or error resources without data are passed through unchanged
                            // and leave the cache and timestamp untouched.
                            dataVideoLiveData.value = it
                        }
                    }
                } finally {
                    EspressoIdlingResource.decrement()
                }
            }
        }
    }

    fun fetchStyle() {
        viewModelScope.launch {
            dataStyleLiveData.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                dataRepository.fetchStyle(BuildConfig.VERSION_CODE.toString()).collect {
                    dataStyleLiveData.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }

        }
    }

    companion object {
        /**
         * Hawk key for the last successful network fetch time in milliseconds.
         */
        private const val KEY_RELOAD_VIDEO = "time_request_video"
    }
}
