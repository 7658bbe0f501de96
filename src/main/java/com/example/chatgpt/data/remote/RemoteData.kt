/*
 * Turns calls to the remote services into Resource results for the data layer. Each public method
 * builds a service from serviceGenerator and runs the request through processCall, which returns
 * either the decoded body or an Int code. A body of the expected type becomes Resource.Success, an
 * Int becomes Resource.DataError with that code, and any other value becomes DataError with a
 * fixed fallback. Methods that build their service with createServiceSource also pass each failure
 * to checkError, which may call DomainUtil.switchDomain before the error is returned. The upload
 * and token methods use createService and never call it.
 */
package com.example.chatgpt.data.remote

import android.util.Log
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.pawpatrol.TokenResponse
import com.example.chatgpt.data.dto.response.ResponseMusic
import com.example.chatgpt.data.dto.response.ResponseStyle
import com.example.chatgpt.data.dto.response.ResponseUploadFile
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.remote.service.FeedbackService
import com.example.chatgpt.data.remote.service.GetImageService
import com.example.chatgpt.data.remote.service.GetTokenService
import com.example.chatgpt.data.remote.service.MusicService
import com.example.chatgpt.data.remote.service.StyleService
import com.example.chatgpt.data.remote.service.TrackingErrorService
import com.example.chatgpt.data.remote.service.VideoService
import com.example.chatgpt.utils.NetworkConnectivity
import com.example.chatgpt.utils.network.DomainUtil
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Injected with a service factory and a connectivity check, and keeps no state of its own between
 * calls.
 */
class RemoteData @Inject constructor(
    private val serviceGenerator: ServiceGenerator,
    private val networkConnectivity: NetworkConnectivity,
) : RemoteDataSource {

    override suspend fun postSubmit(isLike: Boolean, content: String): Resource<ResponseBody> {
        // A new service is created on every call rather than kept in a field.
        val service = serviceGenerator.createServiceSource(FeedbackService::class.java)
        val result = processCall { service.postSubmit(isLike, content) }
        // An empty success body yields null, which is a success too: it is given as an empty body.
        return if (result is ResponseBody?) {
            Resource.Success(result ?: "".toResponseBody())
        } else {
            // Reached for a non-body result, in practice an Int from processCall. For example,
            // HTTP 500 gives 500, checkError switches the domain, and DataError(500) is returned.
            checkError(result)
            if (result is Int) {
                Resource.DataError(result)
            } else {
                Resource.DataError(-1)
            }
        }
    }

    // Switches to another domain unless the failure was caused by a missing connection
    private fun checkError(result: Any?) {
        try {
            // A null result, any HTTP code and -2 all lead to a switch, and only -1 (no
            // connection) skips it. A non-null value that is not an Int makes the cast throw; the
            // catch below absorbs it, so no switch happens.
            if (result == null || result as Int != -1) {
                DomainUtil.switchDomain()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun uploadFile(
        token: String,
        version: String,
        file: File
    ): Resource<ResponseUploadFile> {
        // The whole file is sent as a part named file, with the file's own name as its file name.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)

        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        Log.e("TAG", "uploadFile: " + body)
        // Built with createService and checked without checkError, so a failed upload returns its
        // code without switching the domain.
        val service = serviceGenerator.createService(GetImageService::class.java)
        val result = processCall {
            service.uploadFile(
                token, version, body
            )
        }
        return if (result is ResponseUploadFile) {
            Resource.Success(result)
        } else {
            if (result is Int) {
                Resource.DataError(result)
            } else {
                Resource.DataError(-1)
            }
        }
    }

    /**
     * Works like the three-argument upload, except that style is also handed to the service, and a
     * null style is passed through as is.
     */
    override suspend fun uploadFile(
        token: String,
        version: String,
        file: File,
        style: String?
    ): Resource<ResponseUploadFile> {
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)

        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        Log.e("TAG", "uploadFile: " + body)
        val service = serviceGenerator.createService(GetImageService::class.java)
        val result = processCall {
            service.uploadFile(
                token, version, body, style
            )
        }
        return if (result is ResponseUploadFile) {
            Resource.Success(result)
        } else {
            if (result is Int) {
                Resource.DataError(result)
            } else {
                Resource.DataError(-1)
            }
        }
    }

    override suspend fun fetchMusic(version: String): Resource<ResponseMusic> {
        val service = serviceGenerator.createServiceSource(MusicService::class.java)
        val result = processCall { service.fetchMusic(version) }
        // An empty success body arrives here as null and fails this check. It then goes through
        // checkError, which switches the domain, and ends as DataError(-1).
        return if (result is ResponseMusic) {
            Resource.Success(result)
        } else {
            checkError(result)
            if (result is Int) {
                Resource.DataError(result)
            } else {
                Resource.DataError(-1)
            }
        }
    }

    override suspend fun fetchVideo(version: String): Resource<ResponseVideo> {
        val service = serviceGenerator.createServiceSource(VideoService::class.java)
        val result = processCall { service.fetchVideo(version) }
        return if (result is ResponseVideo) {
            Resource.Success(result)
        } else {
            checkError(result)
            if (result is Int) {
                Resource.DataError(result)
            } else {
                Resource.DataError(-1)
            }
        }
    }

    override suspend fun genToken(requestBody: RequestBody): Resource<TokenResponse> {
        val serviceSource =
            serviceGenerator.createService(GetTokenService::class.java)
        val result = processCall { serviceSource.genToken(requestBody) }
        // A failed token request keeps its HTTP code, -1 when offline or -2 on an I/O failure, and
        // never triggers a domain switch.
        return if (result is TokenResponse) {
            Resource.Success(result)
        } else {
            if (result is Int) {
                Resource.DataError(result)
            } else {
                Resource.DataError(-1)
            }
        }
    }


    override suspend fun fetchStyle(version: String): Resource<ResponseStyle> {
        val service = serviceGenerator.createServiceSource(StyleService::class.java)
        val result = processCall { service.fetchStyle(version) }
        return if (result is ResponseStyle) {
            Resource.Success(result)
        } else {
            // Any exception thrown while mapping the failure also ends in DataError(-1), so this
            // branch always yields a Resource.
            try {
                checkError(result)
                if (result is Int) {
                    Resource.DataError(result)
                } else {
                    Resource.DataError(-1)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Resource.DataError(-1)
            }
        }
    }

    override suspend fun trackingError(
        sizeOut: Int,
        sizeIn: Int,
        time: Int,
        version: String
    ): Resource<ResponseBody> {
        val service = serviceGenerator.createServiceSource(TrackingErrorService::class.java)
        val result = processCall { service.trackingError(sizeOut, sizeIn, time, version) }
        // An empty success body yields null, which is a success too: it is given as an empty body.
        return if (result is ResponseBody?) {
            Resource.Success(result ?: "".toResponseBody())
        } else {
            checkError(result)
            if (result is Int) {
                Resource.DataError(result)
            } else {
                // Here a non-null result that is not an Int falls back to -2, the same code
                // processCall uses for an I/O failure, so callers see one value for both.
                Resource.DataError(-2)
            }
        }
    }

    // Returns the body on success, otherwise the HTTP code, -1 when offline or -2 on an I/O failure
    private suspend fun processCall(responseCall: suspend () -> Response<*>): Any? {
        // Checked before anything is sent, so an offline call makes no request and returns -1 at
        // once.
        if (!networkConnectivity.isConnected()) {
            return -1
        }
        return try {
            // Only IOException is caught, and any other exception from the call reaches the caller
            // of the public method.
            val response = responseCall.invoke()
            // A code outside 200 to 299 is returned as a plain Int. For example, 404 comes back as
            // 404, which callers turn into DataError(404).
            val code = response.code()
            // On success this may return null when the body is empty. Callers other than feedback
            // and tracking then fail their type check and report a DataError.
            if (response.isSuccessful) response.body() else code
        } catch (e: IOException) {
            -2
        }
    }

}
