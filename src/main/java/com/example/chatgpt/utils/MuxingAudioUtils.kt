/*
 * Combines media files through an FFmpeg-based editor. The functions start an edit either through
 * the editor's helper calls or through a raw FFmpeg command string. They report the result through
 * onFinish, with true on success and false on failure, while progress is only logged. An exception
 * thrown while an edit starts is printed and swallowed, so onFinish is not called in that case.
 * watermark loads its overlay image from app resources and writes it to a temporary PNG before its
 * command runs.
 */
package com.example.chatgpt.utils

import Jni.VideoUitls.getDuration
import VideoHandle.CmdList
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.example.chatgpt.App
import com.veltanex.challengeapp.filter.R
import java.io.IOException

fun muxing(
    audioPath: String,
    inputVideoPath: String,
    outputVideoPath: String,
    onFinish: (Boolean) -> Unit
) {
    try {
        EpEditor.music(
            inputVideoPath,
            audioPath,
            outputVideoPath,
            0f,
            1f,
            object : OnEditorListener {
                // In each listener here, onSuccess and onFailure both end in one onFinish call.
                override fun onSuccess() {
                    Log.d("Muxing", "onSuccess: ")
                    onFinish(true)
                }

                override fun onFailure() {
                    Log.d("Muxing", "onFailure: ")
                    onFinish(false)
                }

                override fun onProgress(progress: Float) {
                    Log.d("Muxing", "onProgress: progress = $progress")
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun merge(
    video1: String, video2: String, video3: String, outVideo: String, onFinish: (Boolean) -> Unit
) {
    val epVideos = ArrayList<EpVideo>()
    // the three video segments to merge in order
    epVideos.add(EpVideo(video1))
    epVideos.add(EpVideo(video2))
    epVideos.add(EpVideo(video3))

    val outputOption = EpEditor.OutputOption(outVideo)
    outputOption.setWidth(720) // The resolution width of the output video
    outputOption.setHeight(1440) // The resolution height of the output video
    outputOption.frameRate = 30 // The frame rate of the output video
    outputOption.bitRate = 10 // The bit rate of the output video

    try {
        EpEditor.merge(epVideos, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                Log.d("merge", "onSuccess: ")
                onFinish(true)
            }

            override fun onFailure() {
                Log.d("merge", "onFailure: ")
                onFinish(false)
            }

            override fun onProgress(progress: Float) {
                Log.d("merge", "onProgress: progress = $progress")
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun addAudioShort(
    audioPath: String,
    inputVideoPath: String,
    outputVideoPath: String,
    onFinish: (Boolean) -> Unit
) {
    // With -c:v copy the video stream is copied as it is, so only the audio is encoded. -movflags
    // +faststart moves the index to the start of the file.
    try {
        // "-stream_loop -1" repeats the audio input endlessly, so it covers an input video longer
        // than the audio; "-shortest" ends the output with the video. The graph takes the output's
        // audio from the audio input.
        EpEditor.execCmd(
            "-i $inputVideoPath " + "-stream_loop -1 -i $audioPath " + "-filter_complex [1:a]anull " + "-c:v copy " + "-shortest " + "-movflags +faststart " + outputVideoPath,
            getDuration(inputVideoPath),
            object : OnEditorListener {
                override fun onSuccess() {
                    Log.d("Muxing", "onSuccess: ")
                    onFinish(true)
                }

                override fun onFailure() {
                    Log.d("Muxing", "onFailure: ")
                    onFinish(false)
                }

                override fun onProgress(progress: Float) {
                    Log.d("Muxing", "onProgress: progress = $progress")
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun mergeWatermark(
    inputVideoPath: String,
    pathImage: String,
    outputVideoPath: String,
    duration: Long,
    onFinish: (Boolean) -> Unit
) {
    try {
        // The image is placed 25 pixels from the left and top edges and shown from t=0 to
        // duration/1000 seconds. duration is in milliseconds, so 4500 gives between(t,0,4.5).
        // Audio is copied, and the frames are output as yuv420p.
        EpEditor.execCmd(
            "-i $inputVideoPath " + "-i $pathImage " + "-filter_complex [0:v][1:v]overlay=25:25:enable='between(t,0," + duration / 1000f + ")' " + "-pix_fmt yuv420p " + "-c:a copy $outputVideoPath",
            getDuration(inputVideoPath),
            object : OnEditorListener {
                override fun onSuccess() {
                    Log.d("Muxing", "onSuccess: ")
                    onFinish(true)
                }

                override fun onFailure() {
                    Log.d("Muxing", "onFailure: ")
                    onFinish(false)
                }

                override fun onProgress(progress: Float) {
                    Log.d("Muxing", "onProgress: progress = $progress")
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@Throws(IOException::class)
fun watermark(input: String, output: String, x: Int, y: Int,onFinish: (Boolean) -> Unit) {
    // If App.instance is null, nothing runs and onFinish is never called.
    App.instance?.let {
        // The lazy bitmap is decoded and scaled only when the command below is built, to a size
        // taken from 74 and 53 through UtilsJava.dpToPx.
        val imgBitmap by lazy {
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(it.resources, R.drawable.ic_watermark),
                UtilsJava.dpToPx(
                    74f, it
                ),
                UtilsJava.dpToPx(
                    53f, it
                ),
                false
            )
        }
        // imgBitmap.toFile() writes a new temporary PNG and can throw IOException to the caller.
        // The overlay sits x pixels from the right edge and y pixels from the bottom. For example,
        // on a 720-wide frame with a 100-wide image and x = 20, its left edge falls at 720-100-20
        // = 600. Video is re-encoded with libx264 at the ultrafast preset, and audio is re-encoded
        // with AAC.
        val cmds = CmdList().append("-i").append(input)
            .append("-i").append(imgBitmap.toFile().absolutePath).append("-filter_complex")
            .append("[0:v][1:v]overlay=main_w-overlay_w-$x:main_h-overlay_h-$y")
            .append("-preset").append("ultrafast")
            .append("-c:v").append("libx264")
            .append("-c:a").append("aac")
            .append("-max_muxing_queue_size 9999")
            .append(output)
        val duration: Long = getDuration(input)
        EpEditor.execCmd(cmds.toString().trim(), duration, object : OnEditorListener {
            override fun onSuccess() {
                Log.d("TAG", "onWatermarkSuccess: ")
                onFinish(true)
            }

            override fun onFailure() {
                Log.d("TAG", "onWatermarkFailure: ")
                onFinish(false)
            }

            override fun onProgress(progress: Float) {
                Log.d("TAG", "onWatermarkProgress: $progress")
            }

        })
    }
}

fun animationImage(
    pathImage1: String,
    pathImage2: String,
    outputVideoPath: String,
    onFinish: (Boolean) -> Unit
) {
}
