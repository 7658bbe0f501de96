/*
 * Declares the suspend calls the data layer makes to the remote service, each returning its result
 * wrapped in Resource. Implementations are expected to run them from a coroutine, and the version
 * string passed to most calls travels with each request.
 */
package com.example.chatgpt.data.remote

import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.pawpatrol.TokenResponse
import com.example.chatgpt.data.dto.response.ResponseMusic
import com.example.chatgpt.data.dto.response.ResponseStyle
import com.example.chatgpt.data.dto.response.ResponseUploadFile
import com.example.chatgpt.data.dto.response.ResponseVideo
import java.io.File
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface RemoteDataSource {
    suspend fun postSubmit(isLike: Boolean, content: String): Resource<ResponseBody>
    suspend fun trackingError(
        sizeOut: Int,
        sizeIn: Int,
        time: Int,
        version: String
    ): Resource<ResponseBody>

    suspend fun genToken(requestBody: RequestBody): Resource<TokenResponse>
    /**
     * Overload that carries an optional style, which may be null.
     */
    suspend fun uploadFile(
        token: String,
        version: String,
        file: File,
        style: String?
    ): Resource<ResponseUploadFile>

    /**
     * Same upload without the style argument, for callers that have no style to send.
     */
    suspend fun uploadFile(
        token: String,
        version: String,
        file: File
    ): Resource<ResponseUploadFile>

    suspend fun fetchStyle(version: String): Resource<ResponseStyle>
    suspend fun fetchMusic(version: String): Resource<ResponseMusic>
    suspend fun fetchVideo(version: String): Resource<ResponseVideo>
}
