/*
 * Shows a list of gallery files in a swipeable pager, starting at a chosen index, and lets the
 * user share or delete the file on the visible page. The list and start index must be set through
 * instance() before the view is built. initView then registers the ACTION_UPDATE receiver, builds
 * the adapter over that same list and keeps currentFile in step with the selected page. Deleting
 * hands the file to UtilsJava on API 30 and above, or deletes it directly and trims the list on
 * older versions. The screen closes whenever the list ends up empty, and onDestroy unregisters the
 * receiver.
 */
package com.example.chatgpt.ui.component.gallery.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.example.chatgpt.data.dto.file.MyFile
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.gallery.adapter.FragmentGalleryDetailAdapter
import com.example.chatgpt.ui.component.gallery.dialog.DialogDeleteVideo
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.share.ShareFileActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.UtilsJava
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.ntduc.fileutils.deleteFiles
import com.veltanex.challengeapp.filter.databinding.FragmentDetailGalleryBinding
import java.io.File

class DetailGalleryFragment : BaseFragment<FragmentDetailGalleryBinding>() {
    private var currentIndex = 0
    var currentFile: MyFile? = null
    private var instance: DetailGalleryFragment? = null
    var fragmentGalleryDetailAdapter: FragmentGalleryDetailAdapter? = null
    /**
     * When ACTION_UPDATE arrives, drops every entry whose path no longer exists on disk. It then
     * refreshes the pager, or leaves the screen if nothing remains. Any exception, such as a null
     * data path hitting the non-null assertion, also leaves the screen.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                mList?.removeIf {
                    !File(it.data!!).exists()
                }
                if (mList!!.isEmpty()) {
                    activity?.onBackPressed()
                } else {
                    fragmentGalleryDetailAdapter?.notifyDataSetChanged()
                    // Reads the pager position after the refresh; if the list shrank below that
                    // position (the last page was deleted) the last file is the one now shown.
                    currentFile = mList?.getOrNull(binding.viewPager.currentItem) ?: mList?.lastOrNull()
                }

            } catch (e: Exception) {
                activity?.onBackPressed()
            }
        }
    }

    override fun getDataBinding(): FragmentDetailGalleryBinding {
        return FragmentDetailGalleryBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Creates a fragment only when this object's own instance field is empty, then gives it the
     * list and index, so repeated calls on the same object reuse one fragment.
     */
    fun instance(mList: MutableList<MyFile>?, currentIndex: Int): DetailGalleryFragment {
        if (instance == null) {
            instance = DetailGalleryFragment()
        }
        instance?.uploadData(mList, currentIndex)
        return instance!!
    }

    companion object {
        const val ACTION_UPDATE = "action_update_file"
    }

    /**
     * Stores the caller's list reference itself, so later removals here also change the caller's
     * list.
     */
    private fun uploadData(mList: MutableList<MyFile>?, currentIndex: Int) {
        this.mList = mList
        this.currentIndex = currentIndex
    }

    override fun initView() {
        super.initView()
        loadBanner("ID_Collapsible_Gallery_Detail", binding.frAd)
        context?.let {
            AppUtils.registerReceiverNotExported(
                it, receiver, IntentFilter(ACTION_UPDATE)
            )
        }
        // A null list just leaves currentFile null, while an out-of-range index throws and returns
        // before the adapter is set, leaving the pager empty with the receiver already registered.
        try {
            currentFile = mList?.get(currentIndex)
        } catch (e: Exception) {
            return
        }
        // The adapter receives the same list object that the receiver and the delete path mutate,
        // which is why notifyDataSetChanged is enough to refresh it.
        fragmentGalleryDetailAdapter =
            FragmentGalleryDetailAdapter(childFragmentManager, lifecycle, mList)
        binding.viewPager.adapter = fragmentGalleryDetailAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                try {
                    currentFile = mList?.get(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Jumps straight to the start page without a scroll animation; the callback registered
        // above then sets currentFile for that page again.
        binding.viewPager.setCurrentItem(currentIndex, false)
    }

    /**
     * Starts empty and is replaced by uploadData.
     */
    var mList: MutableList<MyFile>? = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).visibleBottomBar()
        // unregisterReceiver throws if the receiver was never registered, for example when context
        // was null in initView, so the exception is swallowed.
        try {
            context?.unregisterReceiver(receiver)
        } catch (e: java.lang.Exception) {
        }

    }

    override fun addEvent() {
        super.addEvent()
        binding.ivBack.performClick {
            (activity as MainActivity).visibleBottomBar()
            activity?.onBackPressed()
        }
        binding.tvBack.performClick {
            (activity as MainActivity).visibleBottomBar()
            activity?.onBackPressed()
        }
        binding.llShare.performClick {
            logFirebaseEvent("Gallery_Click_Share")
            context?.let {
                ShareFileActivity.start(it, currentFile?.data ?: "")
            }
        }
        binding.ivDelete.performClick(2000L) {
            logFirebaseEvent("Gallery_Click_Escape")
            DialogDeleteVideo(requireContext(), object : DialogDeleteVideo.OnClickListener {
                override fun clickCancel() {
                    logFirebaseEvent("Item_Click_Delete_Discard")

                }

                override fun clickDelete() {
                    logFirebaseEvent("Item_Click_Delete")
                    // This branch leaves mList untouched; in the shown code only the receiver
                    // removes entries whose files are gone. Swiping is disabled so the page cannot
                    // change while the chosen file is handed off.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        binding.viewPager.isUserInputEnabled = false
                        UtilsJava.deleteFileAndroid11(
                            activity as AppCompatActivity?,
                            arrayListOf(currentFile),
                            MainActivity.launcher
                        )
                        // Turns swiping back on after 1000 ms, whatever the deletion's outcome.
                        Handler().postDelayed({
                            binding.viewPager.isUserInputEnabled = true
                        }, 1000)
                    } else {
                        try {
                            activity?.let {
                                // The completion callback is empty, so the list is trimmed below
                                // right away rather than after deletion finishes.
                                deleteFiles(
                                    it,
                                    listOf(File(currentFile?.data!!))
                                ) {}
                            }
                            //delete item in list
                            mList?.let {
                                // If currentFile is not found, indexOf returns -1 and removeAt
                                // throws; the catch below then just logs it, leaving the list and
                                // pager as they were.
                                it.removeAt(it.indexOf(currentFile!!))
                            }
                            if (mList != null && mList!!.isEmpty()) {
                                activity?.onBackPressed()
                            } else {
                                fragmentGalleryDetailAdapter?.notifyDataSetChanged()
                                // The page now shown holds the next file, or the last one when the
                                // last page was deleted.
                                currentFile = mList?.getOrNull(binding.viewPager.currentItem)
                                    ?: mList?.lastOrNull()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }


            }).apply {
                setOnDismissListener {  }
                show()
            }
        }
    }
}
