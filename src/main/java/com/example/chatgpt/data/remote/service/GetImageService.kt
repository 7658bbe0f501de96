package com.example.chatgpt.data.remote.service

import com.example.chatgpt.data.dto.response.ResponseUploadFile
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface GetImageService {
    @Multipart
    @POST("upload")
    suspend fun uploadFile(
        @Header("Authorization") token: String,
        @Query("version") version: String,
        @Part file: MultipartBody.Part
    ): Response<ResponseUploadFile>

    // A null style sends no style parameter
    @Multipart
    @POST("upload")
    suspend fun uploadFile(
        @Header("Authorization") token: String,
        @Query("version") version: String,
        @Part file: MultipartBody.Part,
        @Query("style") style: String?
    ): Response<ResponseUploadFile>
}
