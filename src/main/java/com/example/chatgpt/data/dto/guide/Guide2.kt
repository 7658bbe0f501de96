/*
 * Serializable holder of one mutable index, defaulting to 0.
 */
package com.example.chatgpt.data.dto.guide

import java.io.Serializable

class Guide2(
    var index: Int = 0
) : Serializable {
}
