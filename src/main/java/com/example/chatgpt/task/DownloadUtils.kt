/*
 * Starts one background download for each item whose local copy is missing from the app's files
 * directory. Each task runs on the shared AsyncTask thread pool, so the downloads run in parallel.
 */
package com.example.chatgpt.task

import android.content.Context
import android.os.AsyncTask
import com.example.chatgpt.data.dto.music.MusicModel
import com.example.chatgpt.data.dto.video.VideoModel
import java.io.File

object DownloadUtils {
    fun downloadAllMusic(context: Context, list: List<MusicModel>) {
        for (music in list) {
            if (!File(context.filesDir, "r_" + music.id + ".mp3").exists()) {
                // Errors from creating or starting a task are swallowed, so the loop moves on to
                // the next item.
                try {
                    val task = DownloadTask(context, music.id + ".mp3")
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, music.url)
                } catch (e: Exception) {
                }
            }
        }
    }

    fun downloadAllVideo(context: Context, list: List<VideoModel>) {
        for (video in list) {
            if (!File(context.filesDir, "r_" + video.id + ".mp4").exists()) {
                // There is no catch here, so an exception stops the downloads for the remaining
                // videos.
                DownloadTask(context, video.id + ".mp4").executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, video.url
                )
            }
        }
    }
}
