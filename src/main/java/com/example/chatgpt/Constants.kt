package com.example.chatgpt

import android.Manifest
import android.os.Build
import com.example.chatgpt.data.level.LevelGame

// Nothing to ask before Android 13, where posting notifications needs no runtime permission
val notificationPermission: List<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        emptyList()
    }

// What the gallery needs to read the saved results (and, before Android 10, to write them)
val storagePermission: List<String> = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    else -> listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

private const val LEVEL_COUNT = 12

/**
 * A new list on every call, since the level screen marks the locked and done levels in place.
 */
fun getThemeSunukoLevelList(): MutableList<LevelGame> =
    MutableList(LEVEL_COUNT) { LevelGame(it + 1, "Level") }

fun getThemeFootballLevelList(): MutableList<LevelGame> =
    MutableList(LEVEL_COUNT) { LevelGame(it + 1, "Level") }
