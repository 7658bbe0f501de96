/*
 * Ad page for null entries in the trending pager; it only inflates the empty layout through
 * BaseFragment's binding hook.
 */
package com.example.chatgpt.ui.component.playtrending.page

import com.example.chatgpt.ui.base.BaseFragment
import com.veltanex.challengeapp.filter.databinding.FragmentEmptyBinding

class PageADFragment : BaseFragment<FragmentEmptyBinding>() {

    override fun getDataBinding(): FragmentEmptyBinding {
        return FragmentEmptyBinding.inflate(layoutInflater)

    }
}
