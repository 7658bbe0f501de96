package com.example.chatgpt.data.dto.config

/**
 * Consent config read from the remote config key "CMP"; consent is asked only when status is true.
 */
class CMPModel(
    var status: Boolean = false
)
