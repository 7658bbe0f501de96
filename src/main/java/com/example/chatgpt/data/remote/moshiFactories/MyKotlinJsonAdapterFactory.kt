package com.example.chatgpt.data.remote.moshiFactories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Kotlin classes are read through moshi-kotlin's reflective adapter, which honours constructor
 * defaults and @Json names.
 */
class MyKotlinJsonAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
