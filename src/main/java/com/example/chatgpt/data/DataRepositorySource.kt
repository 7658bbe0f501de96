/*
 * Declares the data-access contract for the rest of the code. Eleven of its thirteen methods
 * return a Flow of Resource, so callers collect the flow and branch on Success, Loading or
 * DataError, while fetchVideoLocal returns one Resource directly.
 */
package com.example.chatgpt.data

import com.example.chatgpt.data.dto.pawpatrol.TokenResponse
import com.example.chatgpt.data.dto.response.ResponseMusic
import com.example.chatgpt.data.dto.response.ResponseStyle
import com.example.chatgpt.data.dto.response.ResponseUploadFile
import com.example.chatgpt.data.dto.response.ResponseVideo
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface DataRepositorySource {
    suspend fun trackingError(sizeOut: Int, sizeIn: Int, time: Int, version: String): Flow<Resource<ResponseBody>>
    /**
     * Overload of the uploadFile below that also sends a style; both return ResponseUploadFile.
     */
    suspend fun uploadFile(token: String, version: String, file: File, style: String): Flow<Resource<ResponseUploadFile>>
    suspend fun fetchMusic(version: String): Flow<Resource<ResponseMusic>>
    suspend fun fetchStyle(version: String): Flow<Resource<ResponseStyle>>
    suspend fun fetchVideo(version: String): Flow<Resource<ResponseVideo>>
    suspend fun uploadFile(token: String, version: String, file: File): Flow<Resource<ResponseUploadFile>>
    suspend fun postSubmit(isLike: Boolean, content: String): Flow<Resource<ResponseBody>>
    suspend fun fetchVideoLocal(dataFile: File): Resource<ResponseVideo>
    /**
     * Not suspending and returns nothing; json is nullable.
     */
    fun writeTemplateCache(dataFile: File, json: String?)
    suspend fun genToken(requestBody: RequestBody): Flow<Resource<TokenResponse>>
    /**
     * Each favourite call wraps a Boolean outcome in Resource.
     */
    suspend fun addToFavourite(id: String): Flow<Resource<Boolean>>
    suspend fun removeFromFavourite(id: String): Flow<Resource<Boolean>>
    suspend fun isFavourite(id: String): Flow<Resource<Boolean>>
}
