package com.example.chatgpt.data.dto.language

/**
 * One row of the language list. country is "" for a language without a region, matching the
 * default stored under "country"; status marks the row shown as picked.
 */
class Language(
    var icon: Int,
    var langName: String,
    var langCode: String?,
    var country: String? = "",
    var status: Boolean = false
)
