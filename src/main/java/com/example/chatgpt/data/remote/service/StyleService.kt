package com.example.chatgpt.data.remote.service

import com.example.chatgpt.data.dto.response.ResponseStyle
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StyleService {
    @GET("styles")
    suspend fun fetchStyle(@Query("version") version: String): Response<ResponseStyle>
}
