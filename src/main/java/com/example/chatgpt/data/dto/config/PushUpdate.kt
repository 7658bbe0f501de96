/*
 * Holds an update configuration record whose fields are mapped to JSON names by Moshi, and which
 * can be passed between Android components as a Parcelable.
 */
package com.example.chatgpt.data.dto.config

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default value, so an instance can be built with no arguments.
 */
@Parcelize
data class PushUpdate(
    @Json(name = "status") val status: Boolean = false,
    @Json(name = "statusRequired") val statusRequired: Boolean = false,
    @Json(name = "versionCode") val versionCode: Int = 0,
    @Json(name = "versionName") val versionName: String = "",
    @Json(name = "des1") val des1: String = "",
    @Json(name = "des2") val des2: String = "",
    @Json(name = "suspend") val suspend: Boolean = false,
    @Json(name = "newPackage") val newPackage: String = "",
    @Json(name = "versionCodeRequired") val versionCodeRequired: List<Int> = emptyList()
) : Parcelable
