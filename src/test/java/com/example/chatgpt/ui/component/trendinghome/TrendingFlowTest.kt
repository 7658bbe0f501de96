/*
 * Exercises MainActivity's trending tab against the content server that TestHost starts and stops.
 * Before each test the splash's Remote Config defaults and the content domain are loaded. Each
 * test starts MainActivity with showTrending and finds the TrendingFragment by its class-name tag.
 * Content arrives from background work, so settle repeatedly sleeps and pumps the main looper
 * until the list, banners or preview reach the awaited state. The cases are the bound list, the
 * offline panel with retry, opening the preview at a tapped item, the position broadcast, a
 * detached page, and the banner set with and without purchase.
 */
package com.example.chatgpt.ui.component.trendinghome

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.chatgpt.TestHost
import com.example.chatgpt.data.dto.video.VideoModel
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.playtrending.PlayTrendingFragment
import com.example.chatgpt.ui.component.playtrending.page.PageVideoFragment
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.sub.SubAllNewActivity
import com.example.chatgpt.ui.component.tutorial.TutorialActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import java.io.File
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Trending tab of MainActivity, started as the subscription screen starts it, on the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrendingFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server must be running before MainActivity starts, so that the tab's first fetch
        // reaches it.
        TestHost.start()
        // What the splash does before MainActivity: remote config defaults and the content domain
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_default)
        // The tab builds its content requests from the domain stored under this Hawk key.
        Hawk.put("current_domain", "http://api.example/")
    }

    @After
    fun tearDown() = TestHost.stop()

    @Test
    fun tabBindsTheServerList() {
        val tab = trending(startMain())
        // The first row only exists after the fetch completes and the list lays out.
        settle { tab.binding.rcvTrending.findViewHolderForAdapterPosition(0) != null }
        val first = tab.binding.rcvTrending.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dragon Ball battle 1", first.findViewById<TextView>(R.id.tvNameTrending)!!.text)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ivPremium)!!.visibility)
        assertEquals(View.GONE, tab.binding.llNoInternet.visibility)
    }

    @Test
    fun serverFailureShowsTheOfflinePanelAndRefreshFetchesAgain() {
        // Stopping the server before MainActivity starts makes the tab's first fetch fail.
        TestHost.stop()
        val tab = trending(startMain())
        settle { tab.binding.llNoInternet.visibility == View.VISIBLE }
        // The banner is hidden while the offline panel is shown.
        assertEquals(View.GONE, tab.binding.cvBanner.visibility)

        TestHost.start()
        tab.binding.tvRetry.performClick()
        // Ten items is the size of the list served, so this count shows the retry fetched and
        // bound the data again.
        settle { tab.binding.rcvTrending.adapter?.itemCount == 10 }
        assertEquals(View.GONE, tab.binding.llNoInternet.visibility)
    }

    @Test
    fun previewOpensAtTheTappedVideoAndTryNowOnAFreeOneStartsTheCamera() {
        val main = startMain()
        val list = trending(main).binding.rcvTrending
        settle { list.adapter?.itemCount == 10 }
        // Scrolling lays out position 9, so it gets a view holder that can be tapped.
        list.scrollToPosition(9)
        settle { list.findViewHolderForAdapterPosition(9) != null }
        list.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        val tag = PlayTrendingFragment::class.java.name
        // The preview is added under its class-name tag; waiting until it is resumed ensures its
        // binding exists.
        settle { main.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        val preview = main.supportFragmentManager.findFragmentByTag(tag) as PlayTrendingFragment
        assertEquals(9, preview.binding.viewPager.currentItem)
        // The bottom bar is hidden while the preview covers the tab.
        assertEquals(View.GONE, main.binding!!.rlBottom.visibility)

        // ViewPager2's FragmentStateAdapter tags each page "f" followed by its item id, and here
        // that gives "f9" for position 9.
        settle { preview.childFragmentManager.findFragmentByTag("f9")?.isResumed == true }
        (preview.childFragmentManager.findFragmentByTag("f9") as PageVideoFragment).binding.llTryNow.performClick()
        // Try Now finishes MainActivity and starts TutorialActivity with type 1.
        settle { main.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("type", -1))
    }

    @Test
    fun positionBroadcastMovesThePreviewBackToTheFirstVideo() {
        val main = startMain()
        val list = trending(main).binding.rcvTrending
        settle { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tag = PlayTrendingFragment::class.java.name
        settle { main.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        val pager = (main.supportFragmentManager.findFragmentByTag(tag) as PlayTrendingFragment).binding.viewPager
        assertEquals(1, pager.currentItem)
        // Broadcasts the id of the first video, which should turn the open preview back to page 0.
        app.sendBroadcast(Intent(MainActivity.ACTION_UPDATE_POSITION).putExtra("id", "v1"))
        settle { pager.currentItem == 0 }
    }

    @Test
    fun pageLeftBeforeItsSavedCopyIsFoundDoesNotCrash() {
        val main = startMain()
        // Puts a file under the name this page looks for, so that its search for a saved copy has
        // something to find.
        File(main.filesDir, "r_v1.mp4").writeBytes(ByteArray(16))
        // the failure ends the coroutine on its background thread
        val failures = Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // An exception in the page's coroutine ends a background thread and never reaches the test
        // thread, so the default handler collects it. The finally block puts the old handler back
        // for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val page = PageVideoFragment.newInstance(0, VideoModel("v1"))
            main.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
            // Detaching straight after adding leaves the page without its view while the lookup
            // may still be running.
            main.supportFragmentManager.beginTransaction().detach(page).commitNow()
            // The real sleeps give the background thread time to run, and the settle call between
            // them runs one main-looper pass.
            Thread.sleep(300)
            settle { true }
            Thread.sleep(300)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list makes any failure print the exceptions collected.
        assertEquals(emptyList<Throwable>(), failures.toList())
    }

    @Test
    fun bannersOpenSubscriptionAndGameAndThePremiumOneGoesOnceAdsAreRemoved() {
        val tab = trending(startMain())
        val banners = tab.binding.viewPagerBanner
        // Two banners are expected, and tag f1 being present shows both pages were created.
        settle { banners.adapter?.itemCount == 2 && tab.childFragmentManager.findFragmentByTag("f1") != null }
        for ((page, screen) in listOf("f0" to SubAllNewActivity::class.java, "f1" to RecordActivity::class.java)) {
            tab.childFragmentManager.findFragmentByTag(page)!!.requireView().findViewById<View>(R.id.ivBanner)!!.performClick()
            // One pass of the looper is enough for the click's launch to be recorded.
            settle { true }
            val next = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, next.component?.className)
            if (screen == RecordActivity::class.java) assertEquals(1, next.getIntExtra("type", -1))
        }

        // The fresh MainActivity is built while the user is marked purchased, so its tab drops the
        // premium banner and keeps only one.
        PurchaseUtils.setPurchasedForTest(true)
        try {
            val paid = trending(startMain()).binding.viewPagerBanner
            settle { paid.adapter != null }
            assertEquals(1, paid.adapter!!.itemCount)
        } finally {
            PurchaseUtils.setPurchasedForTest(false)
        }
    }

    private fun trending(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(TrendingFragment::class.java.name) as TrendingFragment

    /**
     * Carries the showTrending extra that the subscription screen sends, so MainActivity opens on
     * this tab.
     */
    private fun startMain(): MainActivity =
        Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("showTrending", true)
        ).setup().get()

    /**
     * Runs up to 300 rounds, each a 20 ms real sleep for background threads followed by 50 ms of
     * looper time, and returns at the first round where done holds. That is about 6 s real and 15
     * s looper time before the test fails.
     */
    private fun settle(done: () -> Boolean) {
        repeat(300) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
        }
        throw AssertionError("timed out")
    }
}
