/*
 * Launches the launcher activity the way the launcher does and checks where the splash sends the
 * user. First open goes to language choice, a later unpaid open goes to subscription, and a later
 * purchased open goes to MainActivity. With native ads loading late, first open must still start
 * only one next screen. nextAfterSplash gives the splash eight seconds of looper time and then
 * reads the single intent it started.
 */
package com.example.chatgpt.ui.component.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.example.chatgpt.ui.component.language.LanguageActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.sub.SubAllNewActivity
import com.example.chatgpt.utils.AppUtils
import com.proxglobal.ads.AdsUtils
import com.proxglobal.purchase.PurchaseUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() = PurchaseUtils.setPurchasedForTest(false)

    /** Starts the launcher activity as the launcher does and returns where the splash goes. */
    private fun nextAfterSplash(): Intent {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(splash, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        // After the wait, either the splash has finished, or first open is still set and the
        // splash may still be showing.
        assertTrue(activity.isFinishing || AppUtils.isFirstOpenApp(app))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun firstOpenGoesToLanguageChoice() {
        val next = nextAfterSplash()
        assertEquals(LanguageActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("fromSplash", false))
    }

    @Test
    fun firstOpenWithNativeAdsLoadingLateGoesOnOnce() {
        // Ad loads are delayed by 500 ms. A null second intent shows the splash moved on only
        // once. The finally block restores the delay to 0 for the other tests.
        AdsUtils.loadDelayMs = 500
        try {
            assertEquals(LanguageActivity::class.java.name, nextAfterSplash().component?.className)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            AdsUtils.loadDelayMs = 0
        }
    }

    @Test
    fun laterOpenUnpaidOnlineGoesToSubscription() {
        // Marks first open as done, so the splash takes the later-open path.
        AppUtils.setFirstOpenApp(app)
        val next = nextAfterSplash()
        assertEquals(SubAllNewActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("fromSplash", false))
    }

    @Test
    fun laterOpenPurchasedGoesToMain() {
        AppUtils.setFirstOpenApp(app)
        // Purchased, a later open skips subscription.
        PurchaseUtils.setPurchasedForTest(true)
        assertEquals(MainActivity::class.java.name, nextAfterSplash().component?.className)
    }
}
