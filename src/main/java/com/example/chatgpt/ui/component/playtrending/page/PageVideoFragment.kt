/*
 * Shows one page of a trending-video pager. newInstance packs a position and a parcelable
 * VideoModel, and initView reads them back, fills the labels, builds a player for this page and
 * starts loading its media in the background. Playback follows the lifecycle: onResume plays only
 * when PlayTrendingFragment.currentIndex equals this page's position, onPause halts it, and
 * onDestroyView releases the player and drops it. The try-now and effect clicks pass the model to
 * the shared onClickItemListener, and tapping the page toggles play and pause.
 */
package com.example.chatgpt.ui.component.playtrending.page

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.chatgpt.data.cache.ExoDataSourceManager
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.playtrending.PlayTrendingFragment
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.formatSize
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.LayoutPlayVideoBinding
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageVideoFragment : BaseFragment<LayoutPlayVideoBinding>() {

    /**
     * Kept in a field so onDestroyView can remove the same listener instance that initView added.
     */
    private var listener: Player.Listener? = null
    private var trendingModel: VideoModel? = null
    /**
     * Read from the "pos" argument and compared with PlayTrendingFragment.currentIndex. It stays 0
     * when there are no arguments.
     */
    private var position = 0
    /**
     * Created in initView and set to null in onDestroyView, so every use goes through a safe call
     * that does nothing while no player exists.
     */
    internal var videoPlayer: SimpleExoPlayer? = null

    companion object {
        /**
         * Lives in the companion, so one callback serves every page instance. A click does nothing
         * while it is null.
         */
        var onClickItemListener: ((VideoModel) -> Unit)? = null
        /**
         * The keys "pos" and "model" must match the ones initView reads back.
         */
        fun newInstance(pos: Int, trendingModel: VideoModel): PageVideoFragment {
            val args = Bundle()
            args.putInt("pos", pos)
            args.putParcelable("model", trendingModel)
            val fragment = PageVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        binding.ivPlay.toGone()
        binding.lottieLoading.toGone()
        binding.ivThumb.toGone()

        if (PlayTrendingFragment.currentIndex == position) {
            videoPlayer?.playWhenReady = true
            // Elvis binds tighter than >, so a missing player counts as 0. At 4500 ms the page
            // rewinds to 0 and plays from the start because playWhenReady is true; at 800 ms it
            // just resumes.
            if (videoPlayer?.currentPosition ?: 0L > 1000) {
                videoPlayer?.seekTo(0)
            } else {
                videoPlayer?.play()
            }
        } else {
            videoPlayer?.playWhenReady = false
            videoPlayer?.pause()
        }
    }

    override fun initView() {
        super.initView()
        position = arguments?.getInt("pos") ?: 0
        trendingModel = arguments?.getParcelable("model")
        trendingModel?.let {
            Log.d("TAG", "initView: ${it.url}")

            binding.tvNameTrending.text = it.name
            binding.tvDescriptionTrending.text = it.description
            if (it.like != null) {
                binding.tvFavorite.text = it.like?.formatSize()
            } else {
                // Upper bound is exclusive, so a missing like count shows a random value from
                // 100,000 to 4,999,999 that changes each time the view is built.
                binding.tvFavorite.text = Random.nextLong(100000L, 5000000L).formatSize()
            }
            // Both branches below overwrite this text.
            binding.tvEffect.text = trendingModel?.trendingType?.name
            when {
                // Any nonzero trendingType value gets the football styling; only 0 gets the dragon
                // styling.
                trendingModel!!.trendingType.value != 0 -> {
                    // Evaluates to a null tint when the fragment has no context.
                    binding.llEffect.backgroundTintList = context?.let {
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                it, R.color.bg_item_ball
                            )
                        )
                    }
                    binding.ivFilter.setImageResource(R.drawable.ic_ball)
                    binding.tvEffect.text = "FootBall"
                }
                else -> {
                    binding.llEffect.backgroundTintList = context?.let {
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                it, R.color.bg_item_dragon
                            )
                        )
                    }
                    binding.ivFilter.setImageResource(R.drawable.ic_dragon_ball)
                    binding.tvEffect.text = "Dragon Ball"
                }
            }
            videoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

            // Buffering shows the loading animation, ready hides it, and ended hides it and
            // rewinds to 0.
            listener = object : Player.Listener {
                @Deprecated("Deprecated in Java")
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            binding.lottieLoading.toVisible()
                        }
                        Player.STATE_READY -> {
                            binding.lottieLoading.toGone()
                        }
                        Player.STATE_ENDED -> {
                            binding.lottieLoading.toGone()
                            videoPlayer!!.seekTo(0)
                        }
                    }
                }
            }

            // Attached before any media is set, so the first buffering state reaches the loading
            // animation.
            this.listener?.let { videoPlayer?.addListener(it) }
            videoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            binding.playerView.player = videoPlayer
            // Uses the default autoPlay of false, so the player only prepares here and onResume
            // decides whether it plays.
            playVideo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Teardown order is detach the listener, stop, release, then drop the reference. Any
            // exception on the way is swallowed.
            videoPlayer?.removeListener(listener!!)
            videoPlayer?.stop()
            videoPlayer?.release()
            videoPlayer = null
        } catch (e: Exception){}
    }

    override fun getDataBinding(): LayoutPlayVideoBinding {
        return LayoutPlayVideoBinding.inflate(layoutInflater)
    }

    private fun playVideo(autoPlay: Boolean = false) {
        videoPlayer?.playWhenReady = autoPlay
        // The coroutine is tied to the fragment's lifecycle, not the view's, which is why the Main
        // blocks use safe calls on the player.
        lifecycleScope.launch(Dispatchers.IO) {
            // Prefer a locally saved copy of the video, otherwise stream it
            val file = File(context?.filesDir, "r_${trendingModel?.id}.mp4")
            if (file.exists()) {
                val mediaItem = MediaItem.fromUri(file.absolutePath)
                // ExoPlayer must be driven from the main thread, so only the file check and media
                // source lookup run on IO. The view, and with it the player, may be gone by then.
                withContext(Dispatchers.Main) {
                    videoPlayer?.setMediaItem(mediaItem)
                    videoPlayer?.prepare()
                }
            } else {
                // This path needs a non-null trendingModel; the data source manager builds the
                // stream source for it.
                val mediaSource =
                    ExoDataSourceManager.getInstance().toMediaSource(trendingModel!!)
                withContext(Dispatchers.Main) {
                    // Passing true resets the player's position to the start of the new source.
                    videoPlayer?.setMediaSource(mediaSource, true)
                    videoPlayer?.prepare()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Shows the loading overlay while paused; onResume hides it again.
        binding.lottieLoading.toVisible()
        setVideoThumbnail()
        videoPlayer?.playWhenReady = false
        videoPlayer?.pause()
    }

    override fun addEvent() {
        super.addEvent()

        // click like
        binding.llFavorite.performClick {
            // Liking only logs the analytics event.
            logFirebaseEvent("Trending_Click_Like")
        }

        // click create
        binding.llTryNow.performClick {
            logFirebaseEvent("Trending_Click_Create")
            trendingModel?.let { model -> onClickItemListener?.invoke(model) }
        }

        // click filter
        binding.llEffect.performClick {
            logFirebaseEvent("Trending_Click_Filter")
            trendingModel?.let { model -> onClickItemListener?.invoke(model) }
        }

        // Tapping the page pauses a playing video and shows the play icon, or resumes and hides
        // it. onResume also hides the icon.
        binding.root.setOnClickListener {
            if (videoPlayer?.isPlaying == true) {
                videoPlayer?.playWhenReady = false
                videoPlayer?.pause()
                binding.ivPlay.toVisible()
            } else {
                videoPlayer?.playWhenReady = true
                videoPlayer?.play()
                binding.ivPlay.toGone()
            }
        }
    }

    private fun setVideoThumbnail() {

    }
}
