/*
 * Wraps a Moshi-mapped list of levels and joins them into one string.
 */
package com.example.chatgpt.data.dto.game

import com.squareup.moshi.Json

class RemoteLevelGame(
    @Json(name = "data") var data: MutableList<LevelGame> = mutableListOf()
){
    override fun toString(): String {
        var result = ""
        data.forEachIndexed { index, levelGame ->
            result += if(index == data.size - 1) {
                levelGame.toString().replace("___", "")
            } else {
                levelGame.toString()
            }
        }
        return result
    }
}
