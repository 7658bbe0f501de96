/*
 * Builds Retrofit service implementations over one shared OkHttp builder that adds JSON headers
 * and logging, with 60-second connect and read timeouts and only HTTP/1.1. createService uses a
 * single Retrofit built at construction against a fixed base URL. createServiceSource builds a
 * fresh client and Retrofit on every call against DomainUtil.getCurrentDomain, so a domain change
 * reaches only services created afterward.
 */
package com.example.chatgpt.data.remote

import com.example.chatgpt.data.remote.moshiFactories.MyKotlinJsonAdapterFactory
import com.example.chatgpt.data.remote.moshiFactories.MyStandardJsonAdapters
import com.example.chatgpt.utils.network.DomainUtil
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Singleton
class ServiceGenerator @Inject constructor() {
    private val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
    private val retrofit: Retrofit

    private val headerInterceptor = Interceptor {

        val requestOriginal = it.request()

        val builder = requestOriginal.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .method(requestOriginal.method, requestOriginal.body)

        it.proceed(builder.build())
    }

    /**
     * logger and moshi are getters, so reading them here works although they are declared below,
     * and each read makes a new instance.
     */
    init {
        // As a network interceptor, the header one runs on every request actually sent, including
        // redirects.
        okHttpBuilder.addNetworkInterceptor(headerInterceptor)
        okHttpBuilder.addInterceptor(logger)
        okHttpBuilder.connectTimeout(
            60L,
            TimeUnit.SECONDS
        )
        okHttpBuilder.readTimeout(60L, TimeUnit.SECONDS)
        okHttpBuilder.protocols(listOf(Protocol.HTTP_1_1))
        val httpClient = okHttpBuilder.build()
        retrofit = Retrofit.Builder().baseUrl("http://server.example/").client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    private val logger: HttpLoggingInterceptor
        get() = HttpLoggingInterceptor()

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    fun <S> createServiceSource(serviceClass: Class<S>): S {
        // Each call builds a new client from the shared builder's interceptors and timeouts.
        val httpClient = okHttpBuilder.build()
        val newRetrofit = Retrofit.Builder().baseUrl(DomainUtil.getCurrentDomain())
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return newRetrofit.create(serviceClass)
    }

    private val moshi: Moshi
        get() = Moshi.Builder()
            .add(MyKotlinJsonAdapterFactory())
            .add(MyStandardJsonAdapters.FACTORY)
            .build()
}
