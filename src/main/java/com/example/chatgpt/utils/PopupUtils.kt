/*
 * Shows one dropdown menu with clear and select actions under an anchor view. The PopupWindow
 * lives in a shared field, so a call made while it is still showing does nothing; each action runs
 * its callback, then dismisses the popup.
 */
package com.example.chatgpt.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.LinearLayoutCompat
import com.veltanex.challengeapp.filter.R

object PopupUtils {

    private var popupMore: PopupWindow? = null


    fun showPopupMore(
        context: Context?,
        anchor: View?,
        onSelect: () -> Unit,
        onClear: () -> Unit,

        ) {
        if (popupMore != null && popupMore?.isShowing == true) {
            return
        }
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_popup_gallery, null)
        val llClear = popupView.findViewById<LinearLayoutCompat>(R.id.llClearGallery)!!
        val llSelect = popupView.findViewById<LinearLayoutCompat>(R.id.llSelect)!!
        // Size comes from the sdp dimensions 150 by 90, converted to pixels and truncated to Int;
        // the last argument makes the popup focusable.
        popupMore = PopupWindow(
            popupView,
            context?.resources?.getDimension(com.intuit.sdp.R.dimen._150sdp)?.toInt() ?: 0,
            context?.resources?.getDimension(com.intuit.sdp.R.dimen._90sdp)?.toInt() ?: 0,
            true
        )
        llClear.performClick(0L) {
            onClear()
            popupMore?.dismiss()
        }
        llSelect.performClick(0L) {
            onSelect()
            popupMore?.dismiss()
        }
        // Places the popup 200 pixels left of the anchor's left edge, with no vertical shift.
        popupMore?.showAsDropDown(anchor, -200, 0)

    }
}
