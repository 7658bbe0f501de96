package com.example.chatgpt.data.dto.response

import com.example.chatgpt.data.dto.music.MusicModel
import com.squareup.moshi.Json

class ResponseMusic(
    @Json(name = "code")
    var code: String = "",

    @Json(name = "data")
    var data: List<MusicModel> = emptyList()
)
