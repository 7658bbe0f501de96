/*
 * Backs the video-recording screen. Each request method launches a coroutine in viewModelScope
 * that collects a repository flow and posts every emitted Resource into its own LiveData, which
 * the screen reads through the getters. The token and upload calls share one job field, so
 * cancelRequest stops only whichever of those two started last. The music, style and
 * error-tracking calls are not held in that field, and they bracket their work with the Espresso
 * idling counter. The class also keeps the current CameraX Camera and crops captured bitmaps to
 * the preview's size.
 */
package com.example.chatgpt.ui.component.recordvideo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View

import androidx.camera.core.Camera
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.example.chatgpt.data.DataRepositorySource
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.pawpatrol.TokenResponse
import com.example.chatgpt.data.dto.response.ResponseMusic
import com.example.chatgpt.data.dto.response.ResponseStyle
import com.example.chatgpt.data.dto.response.ResponseUploadFile
import com.example.chatgpt.ui.base.BaseViewModel
import com.example.chatgpt.utils.EspressoIdlingResource
import com.veltanex.challengeapp.filter.BuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.RequestBody

@HiltViewModel
class  RecordViewModel @Inject constructor(private val dataRepository: DataRepositorySource) : BaseViewModel() {
    private var camera: Camera? = null

    /**
     * Holds only the most recently launched token or upload coroutine; each new call overwrites it
     * without cancelling the previous one.
     */
    private var job: Job? = null
    /**
     * Unlike the other three, this MutableLiveData is public, so outside code can post to it
     * directly as well as read it through getTokenLiveData.
     */
    val tokenLiveDataPrivate = MutableLiveData<Resource<TokenResponse>>()
    private val uploadFileLiveDataPrivate = MutableLiveData<Resource<ResponseUploadFile>>()
    private val dataMusicLiveDataPrivate = MutableLiveData<Resource<ResponseMusic>>()
    private val dataStyleLiveDataPrivate = MutableLiveData<Resource<ResponseStyle>>()

    fun getTokenLiveData(): LiveData<Resource<TokenResponse>> = tokenLiveDataPrivate
    fun getUploadFileLiveData(): LiveData<Resource<ResponseUploadFile>> = uploadFileLiveDataPrivate
    fun getDataMusicLiveData(): LiveData<Resource<ResponseMusic>> = dataMusicLiveDataPrivate
    fun getDataStyleLiveData(): LiveData<Resource<ResponseStyle>> = dataStyleLiveDataPrivate

    fun genToken(requestBody: RequestBody) {
        job = viewModelScope.launch {
            dataRepository.genToken(requestBody).collect {
                tokenLiveDataPrivate.value = it
            }
        }
    }

    fun uploadFile(token: String, versionAPI: String, file: File, style: String) {
        job = viewModelScope.launch {
            dataRepository.uploadFile(token, versionAPI, file, style).collect {
                uploadFileLiveDataPrivate.value = it
            }
        }
    }

    fun fetchMusic() {
        viewModelScope.launch {
            // Loading is posted before the flow starts, so observers see a pending state even if
            // the flow emits nothing.
            dataMusicLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                dataRepository.fetchMusic(BuildConfig.VERSION_CODE.toString()).collect {
                    dataMusicLiveDataPrivate.value = it
                }
            } finally {
                // Running this in finally keeps the idling counter balanced when the flow throws
                // or the coroutine is cancelled; otherwise Espresso would treat the app as busy
                // forever.
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun fetchStyle() {
        viewModelScope.launch {
            dataStyleLiveDataPrivate.value = Resource.Loading()
            EspressoIdlingResource.increment()
            try {
                dataRepository.fetchStyle(BuildConfig.VERSION_CODE.toString()).collect {
                    dataStyleLiveDataPrivate.value = it
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun trackingError(sizeOut: Int, sizeIn: Int, time: Int) {
        viewModelScope.launch {
            EspressoIdlingResource.increment()
            try {
                // The result is collected only to run the request; nothing is kept.
                dataRepository.trackingError(sizeOut, sizeIn, time, "V_${BuildConfig.VERSION_CODE}").collect {
                }
            } finally {
                EspressoIdlingResource.decrement()
            }
        }
    }

    fun getCamera() = camera

    /**
     * This only stores the reference; this view model never binds, opens or releases the camera
     * itself.
     */
    fun setCamera(camera: Camera?) {
        this.camera = camera
    }

    /**
     * Returns a view-sized copy of bitmap, scaled and cropped to fill recorderView, or null on any
     * exception. On success the input bitmap is recycled and must not be used afterwards.
     */
    fun scaleBitmapIntoPreview( bitmap: Bitmap, recorderView: View): Bitmap? {
        try {
            var bitmapScaled: Bitmap? = null
            val bitmapWidth: Int = bitmap.width
            val bitmapHeight: Int = bitmap.height
            val viewWidth: Int = recorderView.width
            val viewHeight: Int = recorderView.height
            val scaleX = viewWidth * 1.0f / bitmapWidth
            val scaleY = viewHeight * 1.0f / bitmapHeight
            // Center-crop: use the larger scale so the bitmap fills the view.
            val scale = if (scaleX > scaleY) scaleX else scaleY
            // Example: a 1000x500 bitmap in a 400x400 view gives scaleX 0.4, scaleY 0.8 and scale
            // 0.8. The scaled image is 800x400, so offsetX is 200 and offsetY is 0, which trims
            // 200 px from each side.
            val offsetX = (scale * bitmapWidth - viewWidth) / 2
            val offsetY = (scale * bitmapHeight - viewHeight) / 2
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            matrix.postTranslate(-offsetX, -offsetY)
            // A view that has not been laid out has a width or height of 0, which makes
            // createBitmap throw. The method then returns null and leaves the input bitmap
            // unrecycled.
            bitmapScaled = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapScaled!!)
            canvas.drawBitmap(bitmap, matrix, null)
            bitmap.recycle()
            return bitmapScaled
        } catch (e: Exception) {
            return null
        }
    }
    /**
     * Cancels only the coroutine held in job; the music, style and tracking coroutines keep
     * running until viewModelScope is cleared.
     */
    fun cancelRequest() {
        job?.cancel()
    }
}
