/*
 * Opens MainActivity and lets its own trending fetch finish. It then overwrites video_cache.json
 * with two items and shows ReferTrendingBottomSheet, checking that the sheet lists the file's
 * items and reports the tapped id before dismissing itself. settleUntil mixes looper idling with
 * real sleeps, because the fetch and the sheet's loading can run off the main thread.
 */
package com.example.chatgpt.ui.component.recordvideo.sheet

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.chatgpt.TestHost
import com.example.chatgpt.data.Resource
import com.example.chatgpt.data.dto.response.ResponseVideo
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.main.MainViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.veltanex.challengeapp.filter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReferTrendingBottomSheetTest {

    @After
    fun tearDown() = TestHost.stop()

    @Test
    fun showsTheCachedListAndReportsThePickedId() {
        TestHost.start()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_default)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        // Waiting for Success ensures the activity's own fetch has already written the cache, so
        // it cannot overwrite the two test items afterwards.
        settleUntil { viewModel.dataVideoLiveData.value as? Resource.Success }
        // the trending screen's fetch has just been cached; the sheet reads that file
        File(activity.filesDir, "video_cache.json")
            .writeText(Gson().toJson(ResponseVideo("200", listOf(VideoModel("c1"), VideoModel("c2")))))

        val picked = mutableListOf<String>()
        val sheet = ReferTrendingBottomSheet.newInstance(object : ReferTrendingBottomSheet.ICallBack {
            override fun onClickItem(id: String) {
                picked.add(id)
            }
        })
        sheet.show(activity.supportFragmentManager, "refer")
        val list = settleUntil {
            // Returns the list only once both rows are laid out, so the row indexes below exist.
            sheet.view?.findViewById<RecyclerView>(R.id.rcvTrending)?.takeIf { it.childCount == 2 }
        }
        // Row 1 holds the second cached item, "c2".
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("c2"), picked)
        // After reporting the pick, the sheet is no longer attached to the fragment manager.
        assertFalse(sheet.isAdded)
    }

    /**
     * Alternates between idling the looper and checking found(). It fails with "not shown in time"
     * after 10 s of real time and sleeps 20 ms between tries so background threads can run.
     */
    private fun <T : Any> settleUntil(found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "not shown in time" }
            Thread.sleep(20)
        }
    }
}
