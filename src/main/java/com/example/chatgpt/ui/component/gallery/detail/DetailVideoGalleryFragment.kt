/*
 * Plays one video file in a looping player that restarts from the beginning each time the fragment
 * resumes and pauses when it is paused. The file comes in through instance(), which keeps it in a
 * field and in the arguments bundle. initView then builds the player and hands the rest of the
 * setup (listener, media item, view binding, prepare) to a main-thread coroutine. A play icon
 * follows the playback state, taps on the video toggle playback, and onDestroy stops and releases
 * the player.
 */
package com.example.chatgpt.ui.component.gallery.detail

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.chatgpt.data.dto.file.MyFile
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.veltanex.challengeapp.filter.databinding.FragmentDetailVideoGalleryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class DetailVideoGalleryFragment : Hilt_DetailVideoGalleryFragment<FragmentDetailVideoGalleryBinding>() {
    /**
     * Filled on the first call to instance(); later calls reuse the same fragment and only replace
     * its file.
     */
    private var instance: DetailVideoGalleryFragment? = null
    private var dataFile: MyFile? = null

    /**
     * Called on an existing fragment, it returns the cached fragment with the new file set, so
     * every call on one fragment yields the same object.
     */
    fun instance(path: MyFile): DetailVideoGalleryFragment {
        if (instance == null) {
            instance = DetailVideoGalleryFragment()
        }
        instance!!.setPath(path)
        return instance!!
    }

    override fun getDataBinding(): FragmentDetailVideoGalleryBinding =
        FragmentDetailVideoGalleryBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // A fragment the system recreates (after rotation, for example) gets its file back from
        // the arguments.
        if (dataFile == null) dataFile = MyFile(data = arguments?.getString("path"))
        initializePlayer()

    }

    private fun setPath(path: MyFile) {
        this.dataFile = path
        arguments = Bundle().apply { putString("path", path.data) }
    }
    override fun onResume() {
        super.onResume()
        try {
            // seekTo(0, 0) means that coming back to the screen replays from the start instead of
            // continuing; any exception is caught and printed.
            exoPlayer!!.seekTo(0, 0)
            exoPlayer!!.playWhenReady = true
            exoPlayer!!.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Clearing playWhenReady keeps the player from starting again by itself, for example
            // once buffering finishes.
            exoPlayer!!.playWhenReady = false
            exoPlayer!!.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Passing null drops every pending post on the handler, including a queued
            // progressLoop, before the player is released.
            handler?.removeCallbacksAndMessages(null)
            exoPlayer!!.stop()
            exoPlayer!!.release()
            binding.videoView.setPlayer(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var handler: Handler? = null
    /**
     * Reposts itself every 30 ms for as long as handler stays set, and does no other work.
     */
    private val progressLoop: Runnable = object : Runnable {
        override fun run() {
            handler?.postDelayed(this, 30)
        }
    }

    private var exoPlayer: ExoPlayer? = null

    private fun initializePlayer() {
        try {
            // On the first call exoPlayer is still null, so the !! throws and the catch absorbs
            // it.
            exoPlayer!!.stop()
        } catch (e: Exception){
            e.printStackTrace()
        }
        // This ExoPlayer's own Builder needs the renderers passed in; SimpleExoPlayer's brings the
        // default ones.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        // Dispatchers.Main dispatches this block to run later, after initView has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            exoPlayer!!.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // When playback stops while playWhenReady is still true (such as during
                    // buffering), the icon shows. A stop caused by playWhenReady being false (as
                    // in onPause) hides it.
                    if (!isPlaying) {
                        if (exoPlayer!!.playWhenReady){
                            binding.ivPlay.visibility = View.VISIBLE
                        } else {
                            binding.ivPlay.visibility = View.GONE
                        }

                    } else {
                        binding.ivPlay.visibility = View.GONE
                    }
                }
            })
            // dataFile must be set through instance() before initView runs, or this throws inside
            // the coroutine; the path that instance() also keeps in the arguments survives
            // recreation.
            val mediaItem = MediaItem.fromUri(dataFile?.data!!)
            exoPlayer!!.setMediaItem(mediaItem)
            // REPEAT_MODE_ALL loops the single item, so playback wraps to the start instead of
            // ending.
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer?.playWhenReady = true
            binding.videoView.setPlayer(exoPlayer)
            exoPlayer!!.prepare()
        }
        binding.videoView.setOnClickListener {
            // The choice goes by isPlaying, and the icon is set here directly as well as by the
            // listener.
            if (exoPlayer!!.isPlaying){
                exoPlayer?.pause()
                binding.ivPlay.toVisible()
            } else {
                exoPlayer?.play()
                binding.ivPlay.toGone()
            }
        }
    }
    private fun updateProgress() {
        // A non-null handler means the loop is already running, so repeated calls do nothing.
        if (handler != null) return
        handler = Handler()
        handler!!.postDelayed(progressLoop, 0)
    }

}
