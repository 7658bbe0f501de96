package com.example.chatgpt.data.remote.service

import com.example.chatgpt.data.dto.pawpatrol.TokenResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GetTokenService {
    @POST("token")
    suspend fun genToken(@Body requestBody: RequestBody): Response<TokenResponse>
}
