package com.example.chatgpt.data.remote.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface TrackingErrorService {
    @POST("tracking-error")
    suspend fun trackingError(
        @Query("size_out") sizeOut: Int,
        @Query("size_in") sizeIn: Int,
        @Query("time") time: Int,
        @Query("version") version: String
    ): Response<ResponseBody>
}
