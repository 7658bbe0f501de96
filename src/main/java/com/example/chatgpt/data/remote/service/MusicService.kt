package com.example.chatgpt.data.remote.service

import com.example.chatgpt.data.dto.response.ResponseMusic
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MusicService {
    @GET("music")
    suspend fun fetchMusic(@Query("version") version: String): Response<ResponseMusic>
}
