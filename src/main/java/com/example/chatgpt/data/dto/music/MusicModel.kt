package com.example.chatgpt.data.dto.music

import com.squareup.moshi.Json

/**
 * One music track; it is downloaded to filesDir as "r_" + id + ".mp3".
 */
class MusicModel(
    @Json(name = "id")
    var id: String = "",

    @Json(name = "url")
    var url: String? = null
)
