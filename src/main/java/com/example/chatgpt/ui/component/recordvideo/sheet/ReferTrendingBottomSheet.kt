/*
 * Shows a horizontal list of videos in a bottom sheet, using the MainViewModel it shares with the
 * host activity. Once the view exists, it observes dataVideoLiveData and then requests videos with
 * fetchVideo(true). Each Resource emission either shows the loading view, hides it and logs an
 * error, or refills the list and attaches a new adapter. Tapping a video passes its id to the
 * companion listener and dismisses the sheet. That listener is set only through newInstance, so
 * creating the sheet any other way leaves clicks unreported.
 */
package com.example.chatgpt.ui.component.recordvideo.sheet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.component.main.MainViewModel
import com.example.chatgpt.ui.component.recordvideo.adapter.TrendingReferAdapter
import com.example.chatgpt.utils.observe
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veltanex.challengeapp.filter.databinding.LayoutBottomReferTrendingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ReferTrendingBottomSheet : Hilt_ReferTrendingBottomSheet() {

    private var binding: LayoutBottomReferTrendingBinding? = null
    /**
     * Scoped to the activity, so the sheet and the activity read the same LiveData.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Reused across emissions: each success empties it before refilling it, so only the latest
     * response is shown.
     */
    private var listVideo: ArrayList<VideoModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutBottomReferTrendingBinding.inflate(inflater, container, false);
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(mainViewModel.dataVideoLiveData, ::bindDataVideo)
        mainViewModel.fetchVideo(true)
    }

    /**
     * A Success whose data is null changes nothing. A DataError hides the loader and keeps
     * whatever list was already bound.
     */
    private fun bindDataVideo(status: Resource<ResponseVideo>?) {
        if (status == null) return
        when (status) {
            is Resource.Loading -> binding!!.rlLoading.toVisible()
            is Resource.Success -> status.data?.run { bindDataView(this) }
            is Resource.DataError -> {
                binding!!.rlLoading.toGone()
                status.errorCode?.let { Log.e("Trending", "bindDataVideo: Error $it") }
            }
        }
    }

    private fun bindDataView(response: ResponseVideo) {
        binding!!.rlLoading.toGone()
        listVideo.clear()
        listVideo.addAll(response.data)
        // context is null once the fragment is detached; the adapter is then null and the
        // RecyclerView is left with no adapter.
        var adapter = context?.let { TrendingReferAdapter(it, listVideo) }
        adapter?.setOnClickItemListener { _, videoModel ->
            listener?.onClickItem(videoModel.id)
            dismiss()
        }
        binding!!.rcvTrending.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding!!.rcvTrending.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the companion stops pointing at the caller once this sheet goes away; kept
        // when the sheet is only recreated for a configuration change such as rotation.
        if (activity?.isChangingConfigurations != true) listener = null
    }

    companion object {
        /**
         * Held in the companion rather than the arguments Bundle, so it survives neither process
         * death nor a second sheet replacing the first; a rotation keeps it.
         */
        var listener: ICallBack? = null

        /**
         * Calling this again replaces the callback for any sheet still open. The arguments Bundle
         * it attaches stays empty.
         */
        fun newInstance(callback: ICallBack): ReferTrendingBottomSheet {
            listener = callback
            val args = Bundle()
            val fragment = ReferTrendingBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    interface ICallBack {
        fun onClickItem(id: String)
    }

}
