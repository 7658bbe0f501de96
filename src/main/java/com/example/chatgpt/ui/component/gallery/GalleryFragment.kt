/*
 * Lists the app's saved photos and mp4 videos from one folder, opens a detail screen when an item
 * is tapped, and offers select and delete actions that outside callers drive. Loading happens in
 * requestPermission: a MediaStore query runs on the IO dispatcher, rows whose file is gone are
 * dropped, and then, on Main, the adapter is filled and the empty state is toggled. A receiver for
 * ACTION_RELOAD_DATA reruns that load; it is registered in initView and unregistered in onDestroy,
 * which also cancels the load job. Deletes are confirmed through DialogDeleteVideo. On Android 11
 * and later they go to UtilsJava.deleteFileAndroid11 with MainActivity.launcher, and on older
 * versions they use File.delete directly. The public selection methods reach the adapter through
 * safe calls, so they do nothing until initView has created it.
 */
package com.example.chatgpt.ui.component.gallery

import Jni.VideoUitls
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.chatgpt.data.dto.file.MyFile
import com.example.chatgpt.ui.base.BaseFragment
import com.example.chatgpt.ui.component.gallery.adapter.GalleryAdapter
import com.example.chatgpt.ui.component.gallery.detail.DetailGalleryFragment
import com.example.chatgpt.ui.component.gallery.dialog.DialogDeleteVideo
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.utils.AppUtils
import com.example.chatgpt.utils.FileUtilsEditor
import com.example.chatgpt.utils.UtilsJava
import com.example.chatgpt.utils.logFirebaseEvent
import com.example.chatgpt.utils.performClick
import com.example.chatgpt.utils.replaceFragment
import com.example.chatgpt.utils.toGone
import com.example.chatgpt.utils.toVisible
import com.google.gson.Gson
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentGalleryBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseFragment::class)
class GalleryFragment : Hilt_GalleryFragment<FragmentGalleryBinding>() {
    var adapterGallery: GalleryAdapter? = null
    /**
     * The cache is held in each fragment object, not in the companion, so instance() returns the
     * same fragment only when it is called again on the same object.
     */
    private var instance: GalleryFragment? = null
    var listener: OnClickListener? = null
    fun instance(): GalleryFragment {
        if (instance == null) instance = GalleryFragment()
        return instance!!
    }

    /**
     * The listener is set on the cached fragment every time, replacing any earlier one, whether or
     * not the fragment was just created.
     */
    fun instance(listener: OnClickListener?): GalleryFragment {
        if (instance == null) instance = GalleryFragment()
        instance!!.setOnListener(listener)
        return instance!!
    }

    interface OnClickListener {
        fun onClickCreate()
    }

    override fun getDataBinding(): FragmentGalleryBinding {
        return FragmentGalleryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Uses the same key as the showInter call in the create button's handler below.
        loadInter("ID_Inter_Empty")
        logFirebaseEvent("ClickGallery")
        adapterGallery = GalleryAdapter(requireContext())
        binding.rcvTrending.adapter = adapterGallery
        adapterGallery?.setOnClickItemListener { _, baseFile: MyFile ->
            logFirebaseEvent("Gallery_Click_Select_Detail")
            Log.e("TAG", "initView: " + Gson().toJson(baseFile), )
            // Both branches open the same detail screen at the item's position, and only a photo
            // logs an event of its own; an item not found in the list opens at 0.
            if (baseFile.mimeType == "video/mp4") {
                replaceFragment(
                    activity = requireActivity(),
                    replace = DetailGalleryFragment().instance(
                        adapterGallery?.list,
                        adapterGallery?.list?.indexOf(baseFile) ?: 0
                    ),
                    frameId = R.id.frameLayout,
                    allowStateLoss = true,
                    isAdd = true
                )
                (activity as MainActivity).hideBottomBar()
            } else {
                logFirebaseEvent("Gallery_Click_Photo")
                replaceFragment(
                    activity = requireActivity(),
                    replace = DetailGalleryFragment().instance(
                        adapterGallery?.list,
                        adapterGallery?.list?.indexOf(baseFile) ?: 0
                    ),
                    frameId = R.id.frameLayout,
                    allowStateLoss = true,
                    isAdd = true
                )
                (activity as MainActivity).hideBottomBar()
            }

        }
        // With no item animator, the whole-list refreshes from updateData and notifyDataSetChanged
        // redraw without change animations.
        binding.rcvTrending.itemAnimator = null
        // The first load runs only after the adapter is attached, because the load's main-thread
        // step dereferences adapterGallery with !!.
        requestPermission()
        context?.let {
            // Each broadcast matching ACTION_RELOAD_DATA reaches the receiver below and reloads
            // the list from MediaStore.
            AppUtils.registerReceiverNotExported(it, receiver, IntentFilter(
                ACTION_RELOAD_DATA))
        }
        binding.llCreate.performClick {
            logFirebaseEvent("Empty_Click_Create")
            // The callback starts recording only if the fragment still has a context when
            // showInter invokes it.
            showInter("ID_Inter_Empty") {
                context?.let { RecordActivity.start(it) }
            }

        }
    }

    /**
     * Created when the object is constructed, so initView can register it; every call to onReceive
     * starts a fresh load, whatever the intent's extras.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestPermission()
        }
    }
    /**
     * Each load overwrites this reference, so onDestroy cancels only the most recent load.
     */
    private var job: Job? = null


    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when
        // initView had no context, and the catch swallows that.
        try {
            context?.unregisterReceiver(receiver)
        } catch (_: Exception) {
        }
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The three empty-state texts are read from string resources again on every resume.
        binding.run {
            tvOffline.text=getString(R.string.nothing_here_yet)
            tvContentOffline.text=getString(R.string.your_gallery_is_empty_create_images_and_videos_now_to_find_them_here)
            tvCreate.text=getString(R.string.create)

        }
    }


    private fun setOnListener(listener: OnClickListener?) {
        this.listener = listener
    }

    /**
     * Reloads the gallery: it shows the loading view, queries on IO and posts the result to Main,
     * so repeated calls start overlapping loads.
     */
    private fun requestPermission() {
        binding.rlLoading.toVisible()
        job = lifecycleScope.launch(Dispatchers.IO) {
            // Any failure of the query or of the folder lookup yields an empty list, which then
            // shows the empty state.
            val images = try {
                getFiles(
                    FileUtilsEditor(requireContext()).getPathFolder(),
                    listOf("png", "jpg", "jpeg", "mp4")
                )
            } catch (ex: Exception) {
                ArrayList()
            }
            val filterList = ArrayList<MyFile>()
            // MediaStore can still list rows whose file has been removed. A null path becomes "",
            // which never exists, so that row is dropped too.
            for (file in images) {
                if (File(file.data.orEmpty()).exists()) {
                    filterList.add(file)
                }
            }

            withContext(Dispatchers.Main) {
                adapterGallery!!.updateData(filterList)

                // An empty result logs an event, shows the empty layout and clears both banner
                // containers.
                if (filterList.isEmpty()) {
                    logFirebaseEvent("Gallery_no_file")
                    binding.llEmpty.toVisible()
                    hideBanner()
                } else {
                    binding.llEmpty.toGone()
                }
                binding.rlLoading.toGone()
            }
        }
    }

    /**
     * Removing the child views as well as hiding the containers leaves no banner content behind in
     * either slot.
     */
    fun hideBanner() {
        binding.bannerContainer.removeAllViews()
        binding.bannerContainer.toGone()
        binding.bannerContainerTop.removeAllViews()
        binding.bannerContainerTop.toGone()
    }



    /**
     * Queries the MediaStore files table for paths under directoryPath that end in one of the
     * extensions, newest first, and maps each row to a MyFile.
     */
    private fun getFiles(
        directoryPath: String = "",
        types: List<String>
    ): List<MyFile> {
        val fileList = ArrayList<MyFile>()

        val collection = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DATA
        )


        // Hỗ trợ truyền danh sách loại file
        val typesQuery = types.joinToString(" OR ") {
            "${MediaStore.Files.FileColumns.DATA} LIKE '$directoryPath/%.$it'"
        }

        // For directoryPath "/d" and types png, jpg this gives "_data LIKE '/d/%.png' OR _data
        // LIKE '/d/%.jpg'". The % also matches "/", so files in subfolders are included, and the
        // path is placed straight into the SQL without selection arguments.
        val selection = typesQuery

        val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

        // The cursor is null when the fragment has no context, and the method then returns an
        // empty list.
        val cursor = context?.contentResolver?.query(
            collection,
            projection,
            selection,
            null,
            sortOrder
        )

        cursor?.use {
            // getColumnIndex returns -1 for a column that is absent, but every column read here is
            // in the projection.
            val idColumn = it.getColumnIndex(MediaStore.Files.FileColumns._ID)
            val titleColumn = it.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
            val nameColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val mimeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val sizeColumn = it.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            val dateAddedColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
            val dateModifiedColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val dataColumn = it.getColumnIndex(MediaStore.Files.FileColumns.DATA)

            while (it.moveToNext()) {
                // DATE_ADDED and DATE_MODIFIED are stored in seconds, and the code multiplies them
                // by 1000 to get milliseconds, so 1700000000 becomes 1700000000000.
                val file = MyFile(
                    it.getLong(idColumn),
                    it.getString(titleColumn),
                    it.getString(nameColumn),
                    it.getString(mimeColumn),
                    it.getLong(sizeColumn),
                    it.getLong(dateAddedColumn) * 1000,
                    it.getLong(dateModifiedColumn) * 1000,
                    it.getString(dataColumn)
                )

                // Only mp4 rows get a duration. The value from VideoUitls.getDuration is divided
                // by 1000 with integer division, so 65432 becomes 65.
                if (file.mimeType == "video/mp4") {
                    file.duration =
                        VideoUitls.getDuration(file.data).toLong() / 1000
                }
                fileList.add(file)
            }
        }

        return fileList
    }

    /**
     * After confirmation, deletes every item in the list by first marking all of them selected, so
     * that getSelectedList returns the whole list.
     */
    fun onDeleteAll() {
        DialogDeleteVideo(
            requireContext(),
            object : DialogDeleteVideo.OnClickListener {
                override fun clickDelete() {
                    // The items are marked only when the user confirms, so cancelling leaves the
                    // current selection as it was.
                    adapterGallery?.list?.forEach {
                        it.selected=true
                    }
                    var selected = adapterGallery?.getSelectedList() ?: arrayListOf()
                    if (selected.isEmpty()) return


                    // Neu la android 11
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On Android 11 and later the list is not updated here; the removal is
                        // left to UtilsJava.deleteFileAndroid11 and MainActivity.launcher.
                        UtilsJava.deleteFileAndroid11(
                            activity as AppCompatActivity?,
                            selected,
                            MainActivity.launcher
                        )
                    } else {
                        try {
                            // A null path makes the !! throw before any file is deleted, and the
                            // catch then skips the list reset and the broadcast.
                            val files = selected.map { File(it.data!!) }
                            files.forEach { f ->
                                f.delete()
                            }
                            // The list is cleared and ACTION_DELETE_ALL is sent whatever the
                            // individual delete() calls returned.
                            adapterGallery?.updateData(ArrayList())
                            binding.llEmpty.toVisible()
                            context?.sendBroadcast(Intent(MainActivity.ACTION_DELETE_ALL))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun clickCancel() {

                }
            }
        ).apply {
            setOnDismissListener {
            }
        }.show()
    }

    /**
     * Turns on multi-select and redraws every row so that each one shows its selection state.
     */
    fun onSelect() {
        adapterGallery?.multiSelect = true
        adapterGallery?.notifyDataSetChanged()
    }

    fun onDelete() {
        // With nothing selected the dialog is not shown at all.
        var selected = adapterGallery?.getSelectedList() ?: arrayListOf()

        if (selected.isEmpty()) return

        DialogDeleteVideo(
            requireContext(),
            object : DialogDeleteVideo.OnClickListener {
                override fun clickDelete() {
                    // The selection is read again when the user confirms, because it can change
                    // while the dialog is open.
                    var selected = adapterGallery?.getSelectedList() ?: arrayListOf()

                    if (selected.isEmpty()) return

                    // Neu la android 11
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        UtilsJava.deleteFileAndroid11(
                            activity as AppCompatActivity?,
                            selected,
                            MainActivity.launcher
                        )
                    } else {
                        try {
                            val files = selected.map { File(it.data!!) }

                            files.forEach {
                                it.delete()
                            }
                            // The list is rebuilt from the files that still exist, so an item
                            // whose delete() failed stays visible.
                            val filterList = adapterGallery?.list?.filter {
                                File(it.data.orEmpty()).exists()
                            } as MutableList<MyFile>
                            // Here the banners are hidden after every delete, not only when the
                            // list becomes empty.
                            hideBanner()
                            adapterGallery?.updateData(filterList)

                            // ACTION_DELETE_ALL is sent only when this delete empties the gallery.
                            if (filterList.isEmpty()) {
                                binding.llEmpty.toVisible()
                                context?.sendBroadcast(Intent(MainActivity.ACTION_DELETE_ALL))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

                override fun clickCancel() {

                }
            }
        ).apply {
            setOnDismissListener {
            }
        }.show()

    }

    /**
     * Clears all selections and leaves multi-select mode, redrawing every row.
     */
    fun onClose() {
        adapterGallery?.clearAllSelect()
        adapterGallery?.multiSelect = false
        adapterGallery?.notifyDataSetChanged()
    }

    fun onUpdateList() {

        // The list is changed in place, so the adapter is told in both branches; when it becomes
        // empty the empty state is shown too.
        adapterGallery?.list?.removeIf {
            it.selected
        }
        if (adapterGallery?.list?.isEmpty() == true) {
            adapterGallery?.notifyDataSetChanged()
            binding.llEmpty.toVisible()
            hideBanner()
        } else {
            adapterGallery?.notifyDataSetChanged()
        }
    }

    /**
     * Returns 0 when the adapter or its list is not yet set.
     */
    fun getListSize(): Int {
        return adapterGallery?.list?.size ?: 0
    }

    /**
     * Unlike onClose, this clears the selected flags but leaves multi-select mode on.
     */
    fun onCancelDelete() {
        adapterGallery?.list?.forEach {
            it.selected = false
        }
        adapterGallery?.notifyDataSetChanged()
    }

    /**
     * Returns an empty list when the adapter or its list is not set.
     */
    fun getList(): List<MyFile> {
        return adapterGallery?.list ?: arrayListOf()
    }

    companion object {
        /**
         * This is the action that the receiver registered in initView listens for; any sender in
         * the app can use it to trigger a reload.
         */
        const val ACTION_RELOAD_DATA = "action_reload_data"
    }

}
