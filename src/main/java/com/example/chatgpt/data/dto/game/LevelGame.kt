/*
 * Holds one game level's number, points and time, with Moshi field names.
 */
package com.example.chatgpt.data.dto.game

import com.squareup.moshi.Json

class LevelGame(
    @Json(name = "level") var level: Int = 1,
    @Json(name = "points") var points: Long = 20000,
    // thời gian chơi
    @Json(name = "time") var time: Int = 10,
){
    override fun toString(): String {
        // With the defaults this gives "1_20000_10___".
        return "${level}_${points}_${time}___"
    }
}
