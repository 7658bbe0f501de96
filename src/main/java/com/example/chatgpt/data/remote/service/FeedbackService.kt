package com.example.chatgpt.data.remote.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackService {
    @POST("feedback")
    suspend fun postSubmit(
        @Query("isLike") isLike: Boolean,
        @Query("content") content: String
    ): Response<ResponseBody>
}
