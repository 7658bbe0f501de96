/*
 * Checks that DialogDiscardVideo passes taps to its listener in order: delete leaves the dialog
 * showing, and cancel closes it. The clicks list records which callbacks ran.
 */
package com.example.chatgpt.ui.component.recordvideo

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.veltanex.challengeapp.filter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogDiscardVideoTest {

    @Test
    fun reportsDeleteAndCancelAndCancelCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val clicks = ArrayList<String>()
        val dialog = DialogDiscardVideo(activity, object : DialogDiscardVideo.OnClickListener {
            override fun clickDelete() { clicks.add("delete") }
            override fun clickCancel() { clicks.add("cancel") }
        })
        dialog.show()
        dialog.findViewById<View>(R.id.tvDelete)!!.performClick()
        // Delete reports to the listener but leaves the dialog open.
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvCancel)!!.performClick()
        assertFalse(dialog.isShowing)
        // This order shows that each callback fired exactly once, in the order of the taps.
        assertEquals(listOf("delete", "cancel"), clicks)
    }
}
