/*
 * Drives MainActivity under Robolectric to check its drawer, the premium entry, the home button,
 * the rating prompt, update sheets, recreation and back handling. Setup loads the app's Remote
 * Config defaults, switches the subscription and in-app offers on, and resets two static fields
 * that outlive any one activity. Teardown clears the purchase flag and turns the push update off.
 * openMain builds a fresh screen and drains what it launched, so next() afterwards sees only
 * activities started by the action under test.
 */
package com.example.chatgpt.ui.component.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2
import com.example.chatgpt.data.dto.config.PushUpdate
import com.example.chatgpt.storagePermission
import com.example.chatgpt.ui.component.home.HomeFragment
import com.example.chatgpt.ui.component.language.LanguageActivity
import com.example.chatgpt.ui.component.pushupdate.BottomFragmentPushUpdateNoRequied
import com.example.chatgpt.ui.component.pushupdate.BottomFragmentPushUpdateRequired
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.splash.SplashActivity
import com.example.chatgpt.ui.component.sub.SubAllNewActivity
import com.example.chatgpt.ui.component.toptrending.TopTrendingFragment
import com.example.chatgpt.ui.component.trendinghome.TrendingFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.proxglobal.rate.RateUtils
import com.veltanex.challengeapp.filter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun appDefaults() {
        // The app's remote defaults, which the splash loads
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_default)
        FirebaseRemoteConfig.getInstance().setValueForTest("enable_sub_2", "true")
        FirebaseRemoteConfig.getInstance().setValueForTest("enable_show_iap", "true")
        // These statics outlive any single MainActivity, so each test starts them from zero and
        // false.
        HomeFragment.countClickPlay = 0
        MainActivity.isShowPopupUpdate = false
    }

    @After
    fun unpaid() {
        PurchaseUtils.setPurchasedForTest(false)
        FirebaseRemoteConfig.getInstance().setValueForTest("PUSH_UPDATE", "{\"status\":false}")
    }

    /** Starts the main screen as the splash does and lets its start settle. */
    private fun openMain(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        // The loop body is empty because each call to nextStartedActivity already removes one
        // intent from the queue.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /** The server's update value, which the splash stores. */
    private fun remotePushUpdate(json: String) {
        FirebaseRemoteConfig.getInstance().setValueForTest("PUSH_UPDATE", json)
        // The splash runs for 8000 ms of looper time so that it finishes before any main screen is
        // opened.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(8000)
    }

    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** The drawer slides as it is drawn, frame by frame, then settles. */
    private fun MainActivity.slideDrawer() {
        val frame = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        // Ten draws, each after 100 ms of looper time, move the drawer through its slide.
        repeat(10) { idle(100); window.decorView.draw(frame) }
        idle()
    }

    private fun MainActivity.ratingShown() = supportFragmentManager.fragments.any { it is RateUtils.RateDialog }

    @Test
    fun drawerEntriesStartTheirScreensAndBackClosesIt() {
        val main = openMain().get()
        val binding = main.binding!!
        val menu = binding.layoutMenuLeft
        binding.ivMenu.performClick()
        main.slideDrawer()
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        menu.llShareApp.performClick()
        val share = next()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps a text intent whose text is the store link for this package.
        assertEquals(
            "http://play.google.com/store/apps/details?id=${app.packageName}",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        )
        menu.llRateApp.performClick()
        idle()
        assertTrue(main.ratingShown())
        menu.llPremium.performClick()
        assertEquals(SubAllNewActivity::class.java.name, next()!!.component?.className)
        menu.llPolicy.performClick()
        val policy = next()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://policy-host.example/Privacy/Privacy.html", policy.dataString)
        menu.llLanguage.performClick()
        val language = next()!!
        assertEquals(LanguageActivity::class.java.name, language.component?.className)
        // The drawer opens the language screen with fromSplash false, so it behaves as a later
        // open.
        assertFalse(language.getBooleanExtra("fromSplash", true))

        idle(2000)
        // With the drawer open, Back closes it instead of leaving the screen.
        main.onBackPressed()
        main.slideDrawer()
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun premiumEntryHiddenWhenSwitchedOffOrPurchased() {
        FirebaseRemoteConfig.getInstance().setValueForTest("enable_sub_2", "false")
        // Each openMain builds a new activity, so the flag and the purchase state are read again
        // on every open.
        assertEquals(View.GONE, openMain().get().binding!!.layoutMenuLeft.llPremium.visibility)
        FirebaseRemoteConfig.getInstance().setValueForTest("enable_sub_2", "true")
        assertEquals(View.VISIBLE, openMain().get().binding!!.layoutMenuLeft.llPremium.visibility)
        PurchaseUtils.setPurchasedForTest(true)
        val binding = openMain().get().binding!!
        // Once purchased, both the drawer entry and ivPremium are hidden.
        assertEquals(View.GONE, binding.layoutMenuLeft.llPremium.visibility)
        assertEquals(View.GONE, binding.ivPremium.visibility)
    }

    @Test
    fun homeButtonShowsInterstitialFirstAndSubscriptionOnSecondPress() {
        val first = openMain().get()
        first.binding!!.ivHome.performClick()
        idle()
        val record = next()!!
        assertEquals(RecordActivity::class.java.name, record.component?.className)
        assertEquals(0, record.getIntExtra("type", -1))
        // The first press opens recording and finishes this main screen.
        assertTrue(first.isFinishing)

        val second = openMain()
        second.get().binding!!.ivHome.performClick()
        idle()
        val sub = next()!!
        assertEquals(SubAllNewActivity::class.java.name, sub.component?.className)
        // On the second main screen the press opens the subscription screen with fromFilter set,
        // and nothing else is started yet.
        assertTrue(sub.getBooleanExtra("fromFilter", false))
        assertNull(next())
        // Back from the subscription screen: recording starts
        second.pause().stop().restart().resume()
        idle()
        // Recording starts only when the main screen resumes after the subscription screen.
        assertEquals(RecordActivity::class.java.name, next()!!.component?.className)
    }

    @Test
    fun ratingPromptOnSecondNonFirstOpenUnlessRated() {
        // Each of five opens builds and destroys a fresh main screen; only the third shows the
        // rating dialog, and rating on it keeps the fourth and fifth from asking.
        val shown = (1..5).map { open ->
            val main = openMain()
            val rating = main.get().supportFragmentManager.fragments.filterIsInstance<RateUtils.RateDialog>()
            // Rating on the prompt: later opens do not ask again
            if (open == 3) rating.single().requireView().findViewById<View>(R.id.submit)!!.performClick()
            // Each screen is destroyed before the next open, so only one main screen is alive at a
            // time.
            main.pause().stop().destroy()
            rating.isNotEmpty()
        }
        assertEquals(listOf(false, false, true, false, false), shown)
    }

    @Test
    fun updateSheetForRemotePushUpdateOfVersion31() {
        remotePushUpdate(
            """{"status":true,"statusRequired":true,"suspend":true,"newPackage":"com.example.next","versionCodeRequired":[31]}"""
        )
        // statusRequired true gives the required sheet, which has no close button; its update
        // button opens the market page of newPackage.
        val required = openMain().get().supportFragmentManager.fragments
            .filterIsInstance<BottomFragmentPushUpdateRequired>().single()
        assertNull(required.requireView().findViewById<View>(R.id.ivClose))
        required.requireView().findViewById<View>(R.id.btnUpdate)!!.performClick()
        idle()
        assertEquals("market://details?id=com.example.next", next()!!.dataString)
        // Pressing update also clears isShowPopupUpdate.
        assertFalse(MainActivity.isShowPopupUpdate)

        // Without statusRequired the optional sheet appears instead; closing it leaves no bottom
        // sheet at all.
        remotePushUpdate("""{"status":true,"versionCodeRequired":[31]}""")
        val main = openMain().get()
        val optional = main.supportFragmentManager.fragments
            .filterIsInstance<BottomFragmentPushUpdateNoRequied>().single()
        optional.requireView().findViewById<View>(R.id.ivClose)!!.performClick()
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment })
    }

    @Test
    fun noUpdateSheetForOtherVersionCode() {
        for (required in listOf(true, false)) {
            // PushUpdate is stored in Hawk directly, skipping the splash; with only 30 listed,
            // neither kind of sheet appears.
            Hawk.put(
                "PUSH_UPDATE",
                PushUpdate(status = true, statusRequired = required, versionCodeRequired = listOf(30))
            )
            val main = openMain().get()
            assertTrue(main.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment })
        }
    }

    @Test
    fun recreatedMainScreenKeepsItsTabsAndUpdateSheet() {
        shadowOf(app).grantPermissions(*storagePermission.toTypedArray())
        for (required in listOf(true, false)) {
            MainActivity.isShowPopupUpdate = false
            Hawk.put("PUSH_UPDATE", PushUpdate(status = true, statusRequired = required, versionCodeRequired = listOf(31)))
            val main = openMain()
            main.get().binding!!.llGallery.performClick()
            idle()
            // Rotation: the system builds the screen and its fragments again
            main.recreate()
            idle()
            val binding = main.get().binding!!
            // After recreation the trending tab is selected again, and tapping Gallery must still
            // reach a visible TopTrendingFragment.
            assertTrue(binding.llTrending.isSelected)
            binding.llGallery.performClick()
            idle()
            assertTrue(main.get().supportFragmentManager.findFragmentByTag(TopTrendingFragment::class.java.name)!!.isVisible)
            main.get().supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().single()
                .requireView().findViewById<View>(R.id.btnUpdate)!!.performClick()
            idle()
            // With no newPackage, the update button opens the market page of this app's own
            // package.
            assertEquals("market://details?id=${app.packageName}", next()!!.dataString)
        }
    }

    @Test
    fun backOnTheTrendingTabLeavesTheApp() {
        val main = openMain().get()
        idle(2000)
        // On the trending tab, Back finishes the activity rather than switching tabs.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun leavingTrendingStopsItsBannerSlides() {
        shadowOf(app).grantPermissions(*storagePermission.toTypedArray())
        val main = openMain()
        val trending = main.get().supportFragmentManager.findFragmentByTag(TrendingFragment::class.java.name)!!
        // Counts page selections on the banner pager from here on.
        var slides = 0
        trending.requireView().findViewById<ViewPager2>(R.id.viewPagerBanner)!!
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    slides++
                }
            })
        main.get().binding!!.llGallery.performClick()
        idle()
        // Slides seen before leaving the tab form the baseline.
        val shown = slides
        // The banner slides 1 s after a resume and then every 4 s, on a timer of real time
        Thread.sleep(4500)
        // The sleep moves real time past the next slide, and idle runs anything that timer posted;
        // the count must not grow once the tab has been left.
        idle()
        assertEquals(shown, slides)
    }
}
