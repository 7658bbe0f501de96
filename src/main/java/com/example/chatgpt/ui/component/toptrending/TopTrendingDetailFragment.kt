/*
 * Shows up to six randomly picked distinct videos from the activity-scoped MainViewModel's video
 * LiveData, with a loading panel and an offline panel that both network reconnects and a retry
 * button can clear by refetching. Each Resource state drives the panels through bindDataVideo, and
 * a successful response is sampled into listVideo before it goes to the adapter. Tapping a video
 * shows an interstitial and then replaces the activity's frameLayout with PlayTrendingFragment,
 * forwarding its create callback to this fragment's listener.
 */
package com.example.chatgpt.ui.component.toptrending

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.main.MainViewModel
import com.example.chatgpt.ui.component.playtrending.PlayTrendingFragment
import com.example.chatgpt.ui.component.trendinghome.TrendingFragment
import com.example.chatgpt.ui.component.trendinghome.adapter.TrendingOption1Adapter
import com.example.chatgpt.utils.NetworkUtil
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.observe
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.replaceFragment
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentTopTrendingDetailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class TopTrendingDetailFragment : Hilt_TopTrendingDetailFragment<FragmentTopTrendingDetailBinding>() {
    private val mainViewModel by activityViewModels<MainViewModel>()
    var listener: TrendingFragment.OnClickListener? = null
    /**
     * Reused across responses: it is cleared on each Success before being refilled.
     */
    private var listVideo = arrayListOf<VideoModel>()
    private var instance: TopTrendingDetailFragment? = null

    private var trendingOption1Adapter: TrendingOption1Adapter? = null

    /**
     * Set by Loading and cleared by Success or DataError; the network receiver reads it to avoid
     * refetching while a request is running.
     */
    private var isLoadingData = false
    private var checkBackTrending : Boolean = false
    /**
     * Returns the fragment cached in this object's instance field, creating it on the first call;
     * later calls on the same receiver return that same fragment.
     */
    fun instance(): TopTrendingDetailFragment {
        if (instance == null) {
            instance = TopTrendingDetailFragment()
        }
        return instance!!
    }

    /**
     * Same caching as instance(), but the listener is replaced on every call, including with null.
     */
    fun instance(listener: TrendingFragment.OnClickListener?): TopTrendingDetailFragment {
        if (instance == null) {
            instance = TopTrendingDetailFragment()
        }
        instance!!.setOnListener(listener)
        return instance!!
    }

    override fun getDataBinding() = FragmentTopTrendingDetailBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        logFirebaseEvent("TopTrend_In")
        registerNetworkReceiver {
            context?.let {
                // On reconnect with no load in progress the offline panel is hidden and the videos
                // are fetched again; during a load the Loading branch owns the screen state.
                if (NetworkUtil.isConnection(it) && !isLoadingData) {
                    binding.llNoInternet.toGone()
                    mainViewModel.fetchVideo()
                }
            }
        }
        loadInter("ID_Inter_Trending_Click_Video")
        Log.d("TAG", "initView: load banner")
        Log.e("TAG", "initView: $activity")
        mainViewModel.fetchVideo()
        binding.rlLoading.toVisible()
        // addEvent dereferences this adapter with !!, so it relies on initView having run first.
        trendingOption1Adapter = TrendingOption1Adapter(requireContext())
        binding.rcvTrending.adapter = trendingOption1Adapter

    }

    override fun addEvent() {
        super.addEvent()
        trendingOption1Adapter!!.setOnClickItemListener { _, trendingModel ->
            showPreview(trendingModel)
        }
        // The retry button refetches only when a connection is present; otherwise the offline
        // panel stays and a toast is shown.
        binding.btRetry.performClick {
            if (context?.let { NetworkUtil.isConnection(it) } == true) {
                binding.llNoInternet.toGone()
                mainViewModel.fetchVideo()
            } else {
                Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun showPreview(trendingModel: VideoModel) {
        // If a fragment tagged with PlayTrendingFragment's class name is already in the activity's
        // manager, nothing happens, so a second player is not opened while one exists.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(PlayTrendingFragment::class.java.name)
        if (fragment != null) return

        // The navigation runs inside the interstitial's callback, after the ad flow for this ID.
        showInter("ID_Inter_Trending_Click_Video") {
            listener?.onClickPreview()
            activity?.let {
                checkBackTrending = true
                replaceFragment(
                    it,
                    R.id.frameLayout,
                    PlayTrendingFragment().instance(trendingModel.id, object :PlayTrendingFragment.OnClickListener{
                        override fun onClickCreate(type: Int) {
                            listener?.onClickCreate(type)
                        }
                    }),true,true,
                )
            }
        }
    }

    override fun addObservers() {
        super.addObservers()

        observe(mainViewModel.dataVideoLiveData) {
            bindDataVideo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).visibleBottomBar()
        binding.tvOffline.text = getString(R.string.you_re_offline)
        binding.tvContentOffline.text =
            getString(R.string.connect_to_the_internet_to_watch_videos_and_create_images)
        binding.tvRetry.text = getString(R.string.retry)
        trendingOption1Adapter?.notifyDataSetChanged()
    }

    /**
     * The shared LiveData values are reset to null so a later observer does not receive this
     * fragment's last Resource; bindDataVideo ignores null.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.dataVideoLiveData.value = null
        mainViewModel.dataStyleLiveData.value = null
    }
    private fun bindDataVideo(status: Resource<ResponseVideo>?) {
        status ?: return
        when (status) {
            is Resource.Loading -> {
                isLoadingData = true
                binding.rlLoading.toVisible()
            }

            is Resource.Success -> {
                status.data?.let {
                   bindDataView(it)
                }
            }

            is Resource.DataError -> {
                isLoadingData = false
                binding.llNoInternet.toVisible()
                binding.rlLoading.toGone()
                status.errorCode?.let {
                    Log.e("Trending", "bindDataVideo: Error $it")
                }
            }
        }
    }

    private fun bindDataView(it: ResponseVideo) {
        isLoadingData = false
        binding.llNoInternet.toGone()
        binding.rlLoading.toGone()
        val data = it.data
        listVideo.clear()
        // Picks up to six distinct videos at random
        var i = 0
        // The cap keeps the random draw finite: for example, 10 items holding 4 distinct videos
        // give maxCount 4, so the loop stops once all 4 are found, while 20 distinct videos stop
        // it at 6.
        val maxCount = minOf(6, data.distinct().size)
        while (i < maxCount) {
            try {
                // Draws with replacement, so duplicates are skipped by checkExists and the counter
                // only advances on a new video; an exception ends sampling with whatever was
                // collected.
                val model = data.random()
                if (!checkExists(model)) {
                    listVideo.add(model)
                    i++
                }
            } catch (e: Exception) {
                e.printStackTrace()
                break
            }
        }
        // The native ad is requested only when at least one video will be shown.
        if (listVideo.isNotEmpty()){
            loadNative("ID_Native_TopTrend", binding.frAds)
        }
        trendingOption1Adapter!!.updateData(listVideo)
    }

    /**
     * Linear scan using equals, the same equality distinct() uses above, so the uniqueness check
     * and maxCount agree.
     */
    private fun checkExists(item: VideoModel): Boolean {
        for (model in listVideo) {
            if (model == item) {
                return true
            }
        }
        return false
    }

    private fun setOnListener(listener: TrendingFragment.OnClickListener?) {
        this.listener = listener
    }
}
