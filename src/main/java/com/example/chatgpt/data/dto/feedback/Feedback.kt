/*
 * Holds a piece of text together with a mutable selected flag.
 */
package com.example.chatgpt.data.dto.feedback

data class Feedback(
    var content: String,
    var selected: Boolean = false,
)
