package com.example.chatgpt.data.error.mapper

interface ErrorMapperSource {
    fun getErrorString(errorId: Int): String
    fun getErrorsMap(): Map<Int, String>
}
