/*
 * Mutable level record, locked and selected unless told otherwise.
 */
package com.example.chatgpt.data.level

class LevelGame(var level:Int, var levelName: String, var isLocked: Boolean = true, var selected: Boolean = true) {
}
