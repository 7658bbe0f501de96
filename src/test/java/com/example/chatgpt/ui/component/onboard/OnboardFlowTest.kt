/*
 * Drives the first-launch path through the real launcher activity, then language choice, then the
 * onboarding pager. It checks where each screen sends the user and when the first-open flag
 * clears. Each activity is built from the intent the previous one started, read from
 * shadowOf(app).nextStartedActivity, so the steps must follow the order in which the screens start
 * each other. Slides are found through the pager's fragment tags, and every tap is followed by
 * idling the main looper so posted work and page changes take effect.
 */
package com.example.chatgpt.ui.component.onboard

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.chatgpt.ui.component.language.LanguageActivity
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.sub.SubAllNewActivity
import com.example.chatgpt.utils.AppUtils
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() = PurchaseUtils.setPurchasedForTest(false)

    @Test
    fun firstOpenNextWalksThreeSlidesThenEndsFirstOpenOnSubscription() {
        // The launcher class is resolved from the launch intent, so the test follows whatever
        // activity the manifest declares.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        // Eight seconds of looper time let the splash's timed steps finish before the language
        // screen's intent is read.
        idle(8000)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        idle(100)
        // Picks the first language row. Saving then starts OnboardActivity.
        language.findViewById<ViewGroup>(R.id.rv_language)!!.getChildAt(0).performClick()
        language.findViewById<View>(R.id.ivSaveLanguage)!!.performClick()
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()

        // walk taps next only on slides 0 and 1, so the pager ends on slide 2 with the screen
        // still open.
        val titles = (0..2).map { walk(onboard, it) }
        // Three distinct titles show that each slide displays its own text.
        assertEquals(3, titles.toSet().size)
        assertEquals(app.getString(R.string.continues), slide(onboard, 2).findViewById<TextView>(R.id.tv_next)!!.text)
        assertTrue(AppUtils.isFirstOpenApp(app))
        assertFalse(onboard.isFinishing)

        // Next on the last slide ends first open, finishes the splash, language and onboarding
        // screens, and opens subscription with fromOnboard set.
        next(onboard, 2)
        assertFalse(AppUtils.isFirstOpenApp(app))
        assertTrue(splash.isFinishing && language.isFinishing && onboard.isFinishing)
        val sub = shadowOf(app).nextStartedActivity
        assertEquals(SubAllNewActivity::class.java.name, sub.component?.className)
        assertTrue(sub.getBooleanExtra("fromOnboard", false))
    }

    @Test
    fun lastSlidePurchasedGoesToMain() {
        PurchaseUtils.setPurchasedForTest(true)
        // start is called from a plain activity, and the intent it sends is then used to build the
        // real screen.
        OnboardActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        (0..2).forEach { next(onboard, it) }
        // When purchased, the last slide leads to MainActivity instead of subscription.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(onboard.isFinishing)
    }

    /** Checks slide [position] is shown and returns its title, then taps its next button. */
    private fun walk(onboard: Activity, position: Int): String {
        assertEquals(position, onboard.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        val title = slide(onboard, position).findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        // Slide 2 is the last one, and its next tap would leave the screen, so the caller decides
        // when to tap it.
        if (position < 2) next(onboard, position)
        return title
    }

    private fun slide(onboard: Activity, position: Int): View {
        val pager = onboard.findViewById<ViewPager>(R.id.view_pager)!!
        // Fragments are looked up by the tag the pager adapter gives each item, built from the
        // pager's id and the position. requireView throws if the fragment has no view yet.
        return (onboard as OnboardActivity).supportFragmentManager
            .findFragmentByTag("android:switcher:${pager.id}:$position")!!.requireView()
    }

    private fun next(onboard: Activity, position: Int) {
        slide(onboard, position).findViewById<View>(R.id.llNext)!!.performClick()
        // 100 ms of looper time let the click's posted work and the page change settle.
        idle(100)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
