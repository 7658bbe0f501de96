/*
 * Shows trending videos in a vertical ViewPager2, fed by the activity-scoped MainViewModel's video
 * data. Each successful load replaces videoList, rebuilds the pager adapter and jumps to the page
 * whose id matches videoID; broadcasts of MainActivity.ACTION_UPDATE_POSITION move the pager the
 * same way. Each page selection updates the shared currentIndex and typeGame and pre-caches the
 * following videos on a background thread. Tapping an item either opens the tutorial and then,
 * over two resumes, a subscription screen and the recorder, or shows an interstitial and passes
 * the type to listener.
 */
package com.example.chatgpt.ui.component.playtrending

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.cache.ExoDataSourceManager
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.dto.reward.Reward
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.main.MainViewModel
import com.example.chatgpt.ui.component.playtrending.adapter.FragmentVideoAdapter
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.tutorial.TutorialActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.SubUtils
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.observe
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.orhanobut.hawk.Hawk
import com.veltanex.challengeapp.filter.databinding.FragmentPlayTrendingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PlayTrendingFragment : Hilt_PlayTrendingFragment<FragmentPlayTrendingBinding>() {
    private var videoID: String? = null
    private var instance: PlayTrendingFragment? = null
    private var tutorialShowed = false
    private var iapShowed = false
    private var rewardMessage: Reward? = null
    private var nextScreen = false
    private var showSubWhenLimited = false
    private var showRewardAds = false
    private var typeGame = 0
    var listener: OnClickListener? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Registered in initView and unregistered in onDestroyView; it reads the "id" extra and moves
     * the pager to that video.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            videoID = intent?.getStringExtra("id")
            loadCurrentVideo(videoID)
        }
    }
    /**
     * The last match wins, so ids [a, b, a] with videoID a give index 2. With no match, model is
     * null and indexOf looks for a null entry, which gives -1 when the list has none; typeGame
     * then falls back to 0.
     */
    private fun loadCurrentVideo(videoID: String?) {
        val model = videoList.lastOrNull { it?.id == videoID }
        currentIndex = videoList.indexOf(model)
        typeGame = model?.trendingType?.value ?: 0
        // Any found position is jumped to, index 0 included, since a broadcast can arrive while the
        // pager shows a later page. It is done without animation so no scroll is shown.
        if (currentIndex >= 0) {
            binding.viewPager.setCurrentItem(currentIndex, false)
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance of this fragment and readable
         * from outside it.
         */
        var currentIndex: Int = 0
        private var countClickTryNow: Int= 0
    }

    /**
     * Creates the fragment on the first call only. Each call overwrites that fragment's videoID
     * and listener, which the next load and a tapped item read.
     */
    fun instance(videoID: String?, listener: OnClickListener): PlayTrendingFragment {
        if (instance == null) {
            instance = PlayTrendingFragment()
        }
        instance!!.videoID = videoID
        instance!!.listener = listener
        return instance!!
    }

    override fun getDataBinding(): FragmentPlayTrendingBinding {
        return FragmentPlayTrendingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        context?.let {
            AppUtils.registerReceiverNotExported(
                it,
                updateReceiver,
                IntentFilter(MainActivity.ACTION_UPDATE_POSITION)
            )
        }
        loadBanner("ID_Collapsible_Trending_Detail", binding.bannerContainer)
        loadInter("ID_Inter_Trending_Detail")
        // Every emission goes through bindDataVideo, so each new success rebuilds the pager.
        observe(this, mainViewModel.dataVideoLiveData, ::bindDataVideo)
        binding.ivBack.performClick {
            logFirebaseEvent("Trending_Click_Back")
            activity?.onBackPressed()
        }
        binding.tvBack.performClick {
            logFirebaseEvent("Trending_Click_Back")
            activity?.onBackPressed()
        }
        // A stored value of 0 means the guide has never been shown. It is shown for 3 s and 1 is
        // stored, so later openings hide it at once.
        when (Hawk.get("SwipeUp", 0)) {
            0 -> {
                Hawk.put("SwipeUp", 1)
                binding.rlSwipeGuide.toVisible()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.rlSwipeGuide.toGone()
                }, 3000)
            }

            else -> {
                binding.rlSwipeGuide.toGone()
            }
        }
    }

    /**
     * Only a Success with non-null data changes the screen. Loading and DataError leave the
     * current list and pager as they are.
     */
    fun bindDataVideo(status: Resource<ResponseVideo>?) {
        status ?: return
        when (status) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                status.data?.let { data ->
                    bindDataView(data)
                }
            }

            is Resource.DataError -> {
            }
        }
    }

    private fun bindDataView(response: ResponseVideo) {
        // The list is replaced in place rather than merged, so positions refer to the new response
        // only.
        videoList.clear()
        videoList.addAll(response.data)
        initScrollView()
    }

    /**
     * An index outside the list gives type 0.
     */
    private fun updateTypeGame(currentIndex: Int) {
        typeGame = videoList.getOrNull(currentIndex)?.trendingType?.value ?: 0
    }

    /**
     * count is only incremented on swipes that happen once canShowDialog has been set.
     */
    private var count = 0
    private var canShowDialog = false
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private fun initScrollView() {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        adapter = FragmentVideoAdapter(childFragmentManager, lifecycle, videoList)
        adapter?.let { fragmentAdapter ->
            fragmentAdapter.setOnClickItemListener {
                currentVideoModel = it
                executeStartCam()
            }
            binding.viewPager.adapter = fragmentAdapter
        }
        count = 0
        // The pager does not restore a saved position. After each load the page comes from
        // loadCurrentVideo.
        binding.viewPager.isSaveEnabled = false
        loadCurrentVideo(videoID)
        // A later load builds a new callback, so the one of the previous load is taken off first.
        onPageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                updateTypeGame(position)
                if (canShowDialog) {
                    logFirebaseEvent("Trending_Swipe")
                    count++
                }

                // Stop caching the visible video and pre-cache the next six, from a copy of the list
                // so that a reload on the main thread cannot change it under the thread
                val videos = videoList.toList()
                Thread {
                    ExoDataSourceManager.getInstance().cancelCaching(videos[position])
                    // This covers six indexes. Any past the end, or holding a null entry, throw
                    // and are caught, so near the end fewer are cached. For example, with 10
                    // videos and position 7, only indexes 8 and 9 get cached.
                    for (index in (position + 1..(position + 6)))
                        try {
                            try {
                                ExoDataSourceManager.getInstance().cache(videos[index]!!, 30)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            break
                        }
                }.start()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback!!)
        binding.viewPager.keepScreenOn = true
        // For two seconds after a load, selections such as the initial one are neither logged nor
        // counted. Once set, canShowDialog stays true for later loads, but count is still zeroed
        // here and again after the delay.
        Handler().postDelayed({
            count = 0
            canShowDialog = true
        }, 2000)
    }

    private var adapter: FragmentVideoAdapter? = null
    private fun executeStartCam() {
        // A null premium flag is treated as not premium. The tutorial gets typeGame, which is the
        // type of the page last selected.
        if (currentVideoModel!!.trendingType.premium == true) {
            tutorialShowed = true
            context?.let {
                TutorialActivity.start(
                    it, typeGame, true
                )
            }
        } else {
            showInter("ID_Inter_Trending_Detail") {
                startCam(true)
            }
        }
    }

    /**
     * After the tutorial, the first resume shows the subscription screen and sets iapShowed. The
     * next resume then starts the recorder. iapShowed is checked before tutorialShowed so that
     * both steps cannot run on the same resume.
     */
    override fun onResume() {
        super.onResume()
        if (iapShowed) {
            iapShowed = false
            startCam(false)
        }
        if (tutorialShowed) {
            tutorialShowed = false
            iapShowed = true
            context?.let {
                SubUtils.showSub(it, showInter = false, fromSplash = false, true, false)
            }
        }
    }

    private var currentVideoModel: VideoModel? = null
    private fun startCam(loadFromMain: Boolean) {
        Log.d("PlayTrendingFragment", "startCam: start")
        // startCam returns without doing anything until an item has been tapped.
        if (currentVideoModel == null) return
        // When true, the listener handles creation. When false, RecordActivity is opened and the
        // host activity is finished. In both cases a missing type becomes 1.
        if (loadFromMain) {
            listener?.onClickCreate(
                currentVideoModel!!.trendingType.value ?: 1
            )
        } else {
            context?.let {
                RecordActivity.start(
                    it,
                    currentVideoModel!!.trendingType.value ?: 1
                )
            }
            activity?.finish()
        }
    }

    private var videoList = mutableListOf<VideoModel?>()

    interface OnClickListener {
        fun onClickCreate(type: Int)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (onPageChangeCallback != null) binding.viewPager.unregisterOnPageChangeCallback(
                onPageChangeCallback!!
            )
            // unregisterReceiver throws if the receiver was never registered, for example when the
            // context was null in initView. That exception, like any other here, is ignored.
            context?.unregisterReceiver(updateReceiver)
            adapter?.removeListener()
        } catch (e: Exception) { }
    }

    private fun isShowIAP(): Boolean {
        return false
    }
}
