/*
 * Drives the gallery and trending screens end to end inside MainActivity under Robolectric, with
 * the TestHost server running and Remote Config defaults loaded from R.xml.remote_default. Each
 * test saves files into the editor folder and opens the Gallery tab through MainActivity. It then
 * checks list order, the empty state, deletion from the detail pager, sharing through a content
 * URI, and the trending list's server data and reload on reconnect. settle() follows each action
 * because loads finish off the main thread and post back to the main looper.
 */
package com.example.chatgpt.ui.component.gallery

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.chatgpt.TestHost
import com.example.chatgpt.storagePermission
import com.example.chatgpt.ui.component.gallery.detail.DetailGalleryFragment
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.share.ShareFileActivity
import com.example.chatgpt.ui.component.playtrending.PlayTrendingFragment
import com.example.chatgpt.ui.component.toptrending.TopTrendingDetailFragment
import com.example.chatgpt.ui.component.toptrending.TopTrendingFragment
import com.example.chatgpt.ui.component.trendinghome.adapter.TrendingOption1Adapter
import com.example.chatgpt.utils.FileUtilsEditor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltanex.challengeapp.filter.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GalleryFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder the gallery lists; saving files into it is how every test supplies gallery
     * content.
     */
    private val folder by lazy { File(FileUtilsEditor(app).pathFolder) }

    @Before
    fun device() {
        TestHost.start()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_default)
        // Granted before any screen opens, so every test starts with storage access in place.
        shadowOf(app).grantPermissions(*storagePermission.toTypedArray())
    }

    @After
    fun stop() = TestHost.stop()

    private fun save(dir: File, name: String, minutesAgo: Long) = File(dir, name).apply {
        parentFile!!.mkdirs()
        writeBytes(name.toByteArray())
        // minutesAgo becomes milliseconds, so 10 gives a file stamped 600,000 ms in the past; this
        // sets the order in the newest-first list.
        setLastModified(System.currentTimeMillis() - minutesAgo * 60_000)
    }

    /** Lets the main looper and the gallery's background load run. */
    private fun settle() = repeat(15) {
        // The real sleep gives the background load time on its own thread, and idleFor then runs
        // what it posted; 15 rounds give about 300 ms of wall time and 4.5 s of looper time.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Every activity started since the last call. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Starts the main screen with MainActivity.start's intent and taps the Gallery tab. */
    private fun openGallery(): Pair<MainActivity, GalleryFragment> {
        val intent = Intent(app, MainActivity::class.java).putExtra("showTrending", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        main.binding!!.llGallery.performClick()
        settle()
        // Tapping Gallery shows TopTrendingFragment in the activity's manager, and the gallery is
        // a child of that fragment, so both lookups are needed.
        val tab = main.supportFragmentManager.findFragmentByTag(TopTrendingFragment::class.java.name)!!
        return main to tab.childFragmentManager.findFragmentByTag(GalleryFragment::class.java.name) as GalleryFragment
    }

    private fun openFirst(main: MainActivity, gallery: GalleryFragment): DetailGalleryFragment {
        // Position 0 is the newest saved file, since the list is ordered newest first.
        gallery.requireView().findViewById<RecyclerView>(R.id.rcvTrending)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The detail screen lives in the activity's own fragment manager, not in the tab's child
        // manager.
        return main.supportFragmentManager.findFragmentByTag(DetailGalleryFragment::class.java.name) as DetailGalleryFragment
    }

    @Test
    fun listsTheFolderNewestFirstAndReloadsOnBroadcast() {
        save(folder, "old.png", 30)
        save(folder, "new.jpg", 1)
        save(folder, "mid.mp4", 10)
        // notes.txt is the newest file yet must not be listed, so only media files are shown.
        save(folder, "notes.txt", 0)
        // An image in a sibling Camera folder must not appear either: only this folder is scanned.
        save(File(folder.parentFile, "Camera"), "other.png", 0)
        val (_, gallery) = openGallery()
        assertEquals(listOf("new.jpg", "mid.mp4", "old.png"), gallery.getList().map { it.name })
        // A childCount of 3 means the RecyclerView bound exactly the three media files.
        assertEquals(3, gallery.requireView().findViewById<RecyclerView>(R.id.rcvTrending)!!.childCount)
        assertFalse(gallery.requireView().findViewById<View>(R.id.llEmpty)!!.isShown)

        save(folder, "newest.jpeg", 0)
        // The reload broadcast makes the gallery scan again and pick up a file saved after it
        // opened.
        app.sendBroadcast(Intent(GalleryFragment.ACTION_RELOAD_DATA))
        settle()
        assertEquals("newest.jpeg", gallery.getList().first().name)
    }

    @Test
    fun emptyGalleryOffersCreate() {
        val (_, gallery) = openGallery()
        val view = gallery.requireView()
        assertTrue(view.findViewById<View>(R.id.llEmpty)!!.isShown)
        assertEquals(app.getString(R.string.nothing_here_yet), view.findViewById<TextView>(R.id.tv_offline)!!.text.toString())
        // Drains earlier starts so that the single() below sees only what the create button
        // launched.
        started()
        view.findViewById<View>(R.id.llCreate)!!.performClick()
        settle()
        assertEquals(RecordActivity::class.java.name, started().single().component?.className)
    }

    @Test
    fun trendingTabShowsSixDistinctServerVideosAndOpensThePreview() {
        val (main, _) = openGallery()
        val tab = main.supportFragmentManager.findFragmentByTag(TopTrendingFragment::class.java.name)!!
        tab.requireView().findViewById<View>(R.id.llTopTrend)!!.performClick()
        settle()
        val detail = tab.childFragmentManager.findFragmentByTag(TopTrendingDetailFragment::class.java.name)!!
        val list = detail.requireView().findViewById<RecyclerView>(R.id.rcvTrending)!!
        val shown = (list.adapter as TrendingOption1Adapter).list.map { it.id }
        // Six distinct ids, each found among the ids in the server's videos.json, show the tab is
        // filled from server data.
        assertEquals(6, shown.distinct().size)
        // The regex captures every quoted value of an id key in the served file.
        val served = Regex("\"id\"\\s*:\\s*\"([^\"]+)\"").findAll(File("stubs/contentserver/data/videos.json").readText())
            .map { it.groupValues[1] }.toSet()
        assertTrue(served.containsAll(shown))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // Tapping a trending item shows PlayTrendingFragment in the activity's fragment manager.
        assertTrue(main.supportFragmentManager.findFragmentByTag(PlayTrendingFragment::class.java.name)!!.isVisible)
    }

    @Test
    fun trendingTabLoadsAgainWhenTheDeviceReconnects() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Kept so that the same network info can be restored after going offline.
        val online = connectivity.activeNetworkInfo
        val (main, _) = openGallery()
        val tab = main.supportFragmentManager.findFragmentByTag(TopTrendingFragment::class.java.name)!!
        // The network goes away before the trending tab opens, so the detail screen must show its
        // no-internet view.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tab.requireView().findViewById<View>(R.id.llTopTrend)!!.performClick()
        settle()
        val detail = tab.childFragmentManager.findFragmentByTag(TopTrendingDetailFragment::class.java.name)!!.requireView()
        assertTrue(detail.findViewById<View>(R.id.ll_no_internet)!!.isShown)

        shadowOf(connectivity).setActiveNetworkInfo(online)
        // The connectivity broadcast tells the screen the network is back, and it must then hide
        // the no-internet view and load six videos.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle()
        assertFalse(detail.findViewById<View>(R.id.ll_no_internet)!!.isShown)
        val list = detail.findViewById<RecyclerView>(R.id.rcvTrending)!!
        assertEquals(6, (list.adapter as TrendingOption1Adapter).list.size)
    }

    @Test
    fun deleteGoesThroughTheSystemConfirmation() {
        save(folder, "keep.png", 5)
        val gone = save(folder, "gone.png", 1)
        val (main, gallery) = openGallery()
        val detail = openFirst(main, gallery)
        // Each delete taps the icon and then the dialog's delete button; answer is the result code
        // handed to main through TestHost.answerPending as the reply to the system confirmation.
        fun askDelete(answer: Int) {
            detail.requireView().findViewById<View>(R.id.ivDelete)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete)!!.performClick()
            TestHost.answerPending(main, answer)
            settle()
        }

        askDelete(Activity.RESULT_CANCELED)
        // Cancelling must leave the file on disk and both entries in the gallery list.
        assertTrue(gone.exists())
        assertEquals(2, gallery.getList().size)

        askDelete(Activity.RESULT_OK)
        // Accepting deletes the file and drops it from both the gallery list and the detail pager,
        // which then shows the remaining file.
        assertFalse(gone.exists())
        assertEquals(listOf("keep.png"), gallery.getList().map { it.name })
        assertEquals(listOf("keep.png"), detail.mList!!.map { it.name })
        assertEquals("keep.png", detail.currentFile?.name)
    }

    @Test
    fun deleteBelowAndroid11TurnsToTheNextFile() {
        save(folder, "keep.png", 5)
        val gone = save(folder, "gone.png", 1)
        val (main, gallery) = openGallery()
        val detail = openFirst(main, gallery)
        val sdk = Build.VERSION.SDK_INT
        // Forcing SDK_INT to Q takes the pre-Android 11 path, where no answerPending call is
        // needed and the file goes right after the dialog.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        // The finally restores the real SDK level even if a click throws, so the rest of the test
        // runs at the real level.
        try {
            detail.requireView().findViewById<View>(R.id.ivDelete)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete)!!.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        settle()
        assertFalse(gone.exists())
        assertEquals("keep.png", detail.currentFile?.name)
    }

    @Test
    fun removingTheSelectedItemsEmptiesTheShownList() {
        save(folder, "a.png", 2)
        save(folder, "b.png", 1)
        val (_, gallery) = openGallery()
        gallery.getList().forEach { it.selected = true }
        // With every item marked selected, onUpdateList must leave nothing bound and show the
        // empty view.
        gallery.onUpdateList()
        settle()
        assertEquals(0, gallery.requireView().findViewById<RecyclerView>(R.id.rcvTrending)!!.childCount)
        assertTrue(gallery.requireView().findViewById<View>(R.id.llEmpty)!!.isShown)
    }

    @Test
    fun aVideoOpensInTheDetailScreen() {
        save(folder, "clip.mp4", 1)
        val (main, gallery) = openGallery()
        assertEquals("clip.mp4", openFirst(main, gallery).currentFile?.name)
    }

    @Test
    fun deletingTheLastPageShowsThePreviousFile() {
        save(folder, "first.png", 1)
        // last.png is older, so it becomes the second and last page of the detail pager.
        val last = save(folder, "last.png", 5)
        val (main, gallery) = openGallery()
        val detail = openFirst(main, gallery)
        // Jumps to page 1 without animation so that the delete acts on the last page.
        detail.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        settle()
        detail.requireView().findViewById<View>(R.id.ivDelete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete)!!.performClick()
        TestHost.answerPending(main, Activity.RESULT_OK)
        settle()
        assertFalse(last.exists())
        // Deleting the last page must keep the detail screen open and step back to the previous
        // file.
        assertTrue(detail.isAdded)
        assertEquals("first.png", detail.currentFile?.name)
    }

    @Test
    fun shareSendsAContentUriToTheChosenApp() {
        val file = save(folder, "result.png", 1)
        val (main, gallery) = openGallery()
        started()
        openFirst(main, gallery).requireView().findViewById<View>(R.id.llShare)!!.performClick()
        // Robolectric does not launch started activities, so ShareFileActivity is built by hand
        // from the intent the share button produced.
        val share = Robolectric.buildActivity(ShareFileActivity::class.java, started().single()).setup().get()
        share.findViewById<View>(R.id.llShareInsta)!!.performClick()
        val send = started().single()
        assertEquals(Intent.ACTION_SEND, send.action)
        // The send intent is aimed at one fixed package rather than a chooser.
        assertEquals("com.instagram.android", send.`package`)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority is the package name plus .provider, so the file goes out through the app's
        // own content provider.
        assertEquals("${app.packageName}.provider", uri.authority)
        // Reading through the content resolver must return the saved file's bytes, proving the URI
        // resolves to that file.
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.readBytes())
    }
}
