/*
 * Shows a two-column grid of trending videos with a banner pager on top and an offline panel for
 * failed loads. initView builds the adapter and starts the first video fetch, and addObservers
 * sends each Resource state from the activity-scoped MainViewModel to bindDataVideo. addEvent
 * wires the click handlers and needs the adapter that initView created. Tapping a video shows an
 * interstitial and then replaces R.id.frameLayout with PlayTrendingFragment, passing its create
 * callback on through OnClickListener. onResume rebuilds the banner and starts a repeating slide
 * timer, which onPause cancels.
 */
package com.example.chatgpt.ui.component.trendinghome

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.cache.ExoDataSourceManager
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.main.MainViewModel
import com.example.chatgpt.ui.component.playtrending.PlayTrendingFragment
import com.example.chatgpt.ui.component.sub.OfferActivity
import com.example.chatgpt.ui.component.trendinghome.adapter.TrendingOption1Adapter
import com.example.chatgpt.utils.NetworkUtil
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.observe
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.replaceFragment
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentTrendingBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TrendingFragment : Hilt_TrendingFragment<FragmentTrendingBinding>() {
    /**
     * Drives the banner auto-slide. It is null while paused, and autoSlide makes a new Timer only
     * when this is null.
     */
    private var mTimer: Timer? = null
    /**
     * Holds the fragment that instance() returns for this receiver. The first call creates it, and
     * later calls on the same receiver reuse it and only update its flags.
     */
    private var instance: TrendingFragment? = null
    var listener: OnClickListener? = null
    private val mainViewModel by activityViewModels<MainViewModel>()
    private var checkSlider = false

    private var trendingOption1Adapter: TrendingOption1Adapter? = null
    /**
     * The latest video list given to the adapter. It is cleared and refilled on each successful
     * load.
     */
    private var listVideo = ArrayList<VideoModel>()
    /**
     * Gains one entry per non-null video on every successful load.
     */
    private val listFragment = ArrayList<TrendingOption2Fragment>()

    private var checkBackTrending = false
    /**
     * Makes the purchase callback in onResume refetch videos at most once per fragment object.
     */
    private var isFetchDataWhenBuyIAPSC = true
    /**
     * True from Resource.Loading until Success with data or DataError arrives. While it is true,
     * the network receiver does not start another fetch.
     */
    private var isLoadingData = false
    fun instance(checkSlider: Boolean): TrendingFragment {
        if (instance == null) instance = TrendingFragment()
        instance?.setCheckSlider(checkSlider)
        return instance!!
    }

    fun instance(checkSlider: Boolean, listener: OnClickListener): TrendingFragment {
        if (instance == null) instance = TrendingFragment()
        instance?.setCheckSlider(checkSlider)
        instance?.setOnListener(listener)
        return instance!!
    }

    override fun getDataBinding(): FragmentTrendingBinding {
        return FragmentTrendingBinding.inflate(layoutInflater)

    }

    companion object {
        const val TYPE_CREATE = 1
    }

    override fun addObservers() {
        super.addObservers()
        observe(mainViewModel.dataVideoLiveData, ::bindDataVideo)
    }

    /**
     * The LiveData values belong to the activity and are replayed to new observers. Setting them
     * to null means a later TrendingFragment gets null, which bindDataVideo ignores, and not the
     * old result.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.dataVideoLiveData.value = null
        mainViewModel.dataStyleLiveData.value = null
    }

    /**
     * Null and any other Resource type reach the empty else branch, so the UI stays as it is.
     */
    private fun bindDataVideo(status: Resource<ResponseVideo>?) {
        when (status) {
            is Resource.Loading -> {
                isLoadingData = true
                binding.progressBar.toVisible()

            }

            is Resource.Success -> {
                // A Success with null data leaves the progress bar visible and isLoadingData true.
                status.data?.let { data ->
                    bindDataView(data)
                }
            }

            is Resource.DataError -> {
                // On error the offline panel replaces the banner. The error code is only logged.
                isLoadingData = false
                binding.llNoInternet.toVisible()
                binding.cvBanner.toGone()
                binding.progressBar.toGone()
                status.errorCode?.let {
                    Log.e("Trending", "bindDataVideo: Error $it")
                }
            }

            else -> {}
        }
    }

    // The slide timer runs while the screen is shown; onResume starts a new one through setBanner.
    override fun onPause() {
        super.onPause()
        // A cancelled Timer can't schedule again, so it is cleared here and autoSlide builds a
        // fresh one on the next resume.
        mTimer?.cancel()
        mTimer = null
    }

    override fun onResume() {
        super.onResume()
        // The offline texts are set again on every resume.
        binding.tvOffline.text = getString(R.string.you_re_offline)
        binding.tvContentOffline.text =
            getString(R.string.connect_to_the_internet_to_create_fun_videos)
        binding.tvRetry.text = getString(com.proxglobal.proxads.R.string.refresh)
        setBanner()
        trendingOption1Adapter?.notifyDataSetChanged()
        try {
            (activity as MainActivity).visibleBottomBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The first lambda hides the gift icon and refetches videos once. The second lambda shows
        // the gift icon again.
        PurchaseUtils.setActionPurchase({
            binding.ivGift.toGone()
            if (isFetchDataWhenBuyIAPSC) {
                mainViewModel.fetchVideo()
                isFetchDataWhenBuyIAPSC = false
            }
        }, {
            binding.ivGift.toVisible()
        })

    }


    private fun bindDataView(data: ResponseVideo) {
        isLoadingData = false
        binding.llNoInternet.toGone()
        binding.cvBanner.toVisible()
        binding.progressBar.toGone()
        try {
            context?.let {
                lifecycleScope.launch(Dispatchers.IO) {
                    ExoDataSourceManager.getInstance().preload(data.data)
                }
            }

        } catch (_: Exception) {
        }
        listVideo.clear()
        listVideo.addAll(data.data)
        // This needs the adapter from initView, or the !! throws.
        trendingOption1Adapter!!.updateData(listVideo)

        // TrendingOption2Fragment.instance may return null, and those entries are skipped.
        listVideo.forEach {
            it?.let { trending ->
                TrendingOption2Fragment().instance(trending)?.let { trendingOption ->
                    listFragment.add(trendingOption)
                }
            }
        }
    }


    override fun initView() {
        super.initView()
        logFirebaseEvent("Trendingscreen")
        binding.apply {
            // When connectivity changes, it refetches both videos and styles, but only if the
            // device is connected and no load is running.
            registerNetworkReceiver {
                if (context?.let { NetworkUtil.isConnection(it) } == true && !isLoadingData) {
                    llNoInternet.toGone()
                    cvBanner.toVisible()
                    mainViewModel.fetchVideo()
                    mainViewModel.fetchStyle()
                }
            }

            // Loads the interstitial under the same key that showPreview later passes to
            // showInter.
            loadInter("ID_Inter_Trending_Click_Video")
            Log.d("TAG", "initView: load banner")
            Log.e("TAG", "initView: ${activity}")


            // The first fetch starts at once, with the progress bar shown until bindDataVideo
            // hides it.
            mainViewModel.fetchVideo()
            progressBar.toVisible()

            trendingOption1Adapter = TrendingOption1Adapter(requireContext())
            val layoutManager = GridLayoutManager(context, 2)
            rcvTrending.layoutManager = layoutManager
            rcvTrending.adapter = trendingOption1Adapter

        }

    }

    /**
     * Builds a new pager adapter on every resume. The IAP page comes first and the game page
     * second.
     */
    private fun setBanner() {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(
            BannerHomeFragment.newInstance(
                "banner/bg_banner_iap.webp",
                "type_iap"
            )
        )
        fragmentList.add(
            BannerHomeFragment.newInstance(
                "banner/bg_banner_game.webp",
                "type_game"
            )
        )
        // Index 0 is the IAP banner, so when ads are removed only the game page remains.
        if (PurchaseUtils.isRemoveAds()) {
            fragmentList.removeAt(0)
        }
        val homeBannerViewPager =
            HomeBannerViewPager(this, fragmentList)
        binding.viewPagerBanner.adapter = homeBannerViewPager
        binding.indicator.attachTo(binding.viewPagerBanner)
        autoSlide()
    }

    /**
     * The first tick comes after 1000 ms and later ones every 4000 ms. Each tick is posted to the
     * main looper because TimerTask runs on the timer's own thread.
     */
    private fun autoSlide() {
        if (mTimer == null) {
            mTimer = Timer()
        }

        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    val position = binding.viewPagerBanner.currentItem
                    // Switches between the first two pages: position 0 becomes 1, and position 1
                    // or higher goes back to 0.
                    if (position < 1) {
                        binding.viewPagerBanner.currentItem = position + 1
                    } else {
                        binding.viewPagerBanner.currentItem = 0
                    }
                }
            }
        }, 1000, 4000)
    }

    override fun addEvent() {
        super.addEvent()

        binding.apply {
            // Logs the tap and opens OfferActivity when the fragment still has a context.
            ivGift.performClick {
                logFirebaseEvent("Trending_Click_Gift")
                context?.let { OfferActivity.start(it) }
            }

            // Item taps go through showPreview, which blocks repeat opens and shows the
            // interstitial first.
            trendingOption1Adapter!!.setOnClickItemListener { _, trendingModel ->
                showPreview(trendingModel)
            }

            // Retry refetches only videos, not styles. With no connection it shows a toast and the
            // offline panel stays.
            tvRetry.performClick {
                if (context?.let { NetworkUtil.isConnection(it) } == true) {
                    llNoInternet.toGone()
                    cvBanner.toVisible()
                    mainViewModel.fetchVideo()
                } else Toast.makeText(
                    context,
                    getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    }

    private fun showPreview(trendingModel: VideoModel) {
        // Ignore the click while a preview is already shown
        activity?.supportFragmentManager?.findFragmentByTag(PlayTrendingFragment::class.java.name)
            ?.let {
                return
            }
        // Navigation happens in the callback, after the interstitial is handled.
        showInter("ID_Inter_Trending_Click_Video") {
            logFirebaseEvent("Trending_Click_Video")
            listener?.onClickPreview()
            activity?.let { activity ->
                checkBackTrending = true
                // The preview is added to the back stack, so Back returns to this grid.
                replaceFragment(
                    this@TrendingFragment,
                    activity,
                    R.id.frameLayout,
                    PlayTrendingFragment().instance(
                        trendingModel.id,
                        object : PlayTrendingFragment.OnClickListener {
                            // Passes the create type from the preview on to this fragment's
                            // listener. If no listener is set, nothing happens.
                            override fun onClickCreate(type: Int) {
                                listener?.onClickCreate(type)
                            }

                        }),
                    addToBackStack = true,
                    isAnimation = true
                )
            }
        }
    }

    private fun setCheckSlider(check: Boolean) {
        this.checkSlider = check
    }

    private fun setOnListener(listener: OnClickListener) {
        this.listener = listener
    }


    /**
     * Callbacks for the host: onClickPreview fires just before a preview opens, and onClickCreate
     * passes on the type chosen inside the preview.
     */
    interface OnClickListener {
        fun onClickPreview()
        fun onClickCreate(type: Int)

    }

}
