/*
 * Shows a single image file as one pager page. instance() stores the MyFile on the returned
 * fragment, and initView then loads its data path into the image view with Glide. The same
 * drawable is used as the placeholder and on error.
 */
package com.example.chatgpt.ui.component.gallery.detail

import com.bumptech.glide.Glide
import com.example.chatgpt.data.dto.file.MyFile
import com.example.chatgpt.ui.base.BaseFragment
import com.veltanex.challengeapp.filter.R
import com.veltanex.challengeapp.filter.databinding.FragmentDetailImageGalleryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DetailImageGalleryFragment : Hilt_DetailImageGalleryFragment<FragmentDetailImageGalleryBinding>() {
    private var instance: DetailImageGalleryFragment? = null
    private var dataFile: MyFile? = null
    /**
     * Creates a fragment only when this object's field is empty and sets the file on it on every
     * call, so the most recent call's file is the one shown.
     */
    fun instance(path: MyFile): DetailImageGalleryFragment {
        if (instance == null) {
            instance = DetailImageGalleryFragment()
        }
        instance?.setPath(path)
        return instance!!
    }

    override fun getDataBinding(): FragmentDetailImageGalleryBinding {
        return FragmentDetailImageGalleryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // A null file or path gives Glide a null model, so the error drawable is shown.
        Glide.with(requireContext())
            .load(dataFile?.data)
            .placeholder(R.drawable.bg_item_trending)
            .error(R.drawable.bg_item_trending)
            .into(binding.ivPicture)

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private fun setPath(path: MyFile) {
        this.dataFile = path
    }

}
