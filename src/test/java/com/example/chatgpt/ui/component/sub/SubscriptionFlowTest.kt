/*
 * Drives the subscription and offer screens under Robolectric. Each test opens a screen through
 * the app's own entry points, taps its buttons, then checks the purchase asked for, the toast,
 * whether the screen finishes, or which activity is started next. Screens are built from the
 * intent the app queued on the application shadow, so each startNext call consumes the next launch
 * in order. Purchase requests are observed through a PurchaseUtils listener that takes the product
 * from each failure message. Remote Config's close-button hold is set to 3 seconds before every
 * test, and the purchased flag is cleared after every test.
 */
package com.example.chatgpt.ui.component.sub

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.utils.SubUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.proxglobal.proxpurchase.PurchaseUpdateListener
import com.proxglobal.proxpurchase.model.Purchase
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class SubscriptionFlowTest {
    /**
     * The application's shadow records every activity the app starts, and startNext and the route
     * checks read it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /** The screen the subscription and offer screens are opened from. */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The close button's hold, as the splash's Remote Config defaults give it. */
    @Before
    fun holdClose() = FirebaseRemoteConfig.getInstance().setValueForTest("time_hold_iap", "3")

    /**
     * Clears the purchased flag so that a test which marks the user as paid does not leave later
     * tests paid.
     */
    @After
    fun unpaid() = PurchaseUtils.setPurchasedForTest(false)

    /**
     * Advances the main looper's clock by ms and runs everything due by then, which includes
     * posted delays such as the close button's hold.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the activity the app has just asked for, as the system would. */
    private fun <T : Activity> startNext(cls: Class<T>): T {
        // Pops the oldest intent the app started, so consecutive calls see launches in the order
        // they happened.
        val next = shadowOf(app).nextStartedActivity
        // Checks the launched class before building anything, so a wrong route fails here with
        // both class names shown.
        assertEquals(cls.name, next.component?.className)
        // Builds the activity from the recorded intent, so the extras the app put on it reach the
        // new screen unchanged.
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** Opens the subscription screen through SubUtils.showSub, as the app's callers do. */
    private fun openSub(showInter: Boolean = false, fromSplash: Boolean = false, fromFilter: Boolean = false): SubAllNewActivity {
        // All three flags default to false, which is the plain route that closeRoutes checks last.
        SubUtils.showSub(caller, showInter, fromSplash, fromFilter)
        return startNext(SubAllNewActivity::class.java)
    }

    /** The product of each purchase the billing stand-in is asked for (its failure message names it). */
    private fun purchasesAsked(): List<String> {
        // The list is returned while still live, so after each tap a test can read its last entry.
        val asked = ArrayList<String>()
        PurchaseUtils.addPurchaseUpdateListener(object : PurchaseUpdateListener {
            override fun onPurchaseSuccess(purchases: Purchase) {}
            override fun onPurchaseFailure(code: Int, errorMsg: String?) {
                // Keeps the text after the last space, so a message ending in "premium-monthly"
                // records "premium-monthly". The !! makes a null message fail the test.
                asked.add(errorMsg!!.substringAfterLast(" "))
            }
            override fun onOwnedProduct(productId: String) {}
            override fun onUserCancelBilling() {}
        })
        return asked
    }

    /** Waits out the close button's hold (time_hold_iap) and taps it. */
    private fun close(activity: Activity) {
        // The button starts hidden and only shows after the 3-second hold set in holdClose, which
        // is why idle(3000) comes between the two visibility checks.
        val close = activity.requireViewById<View>(R.id.bt_close)
        assertEquals(View.GONE, close.visibility)
        idle(3000)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
    }

    @Test
    fun showSubOfflineOnlyToasts() {
        // With no active network, showSub's connectivity check sees the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        SubUtils.showSub(caller, fromFilter = true)
        assertEquals("No internet connection. Check again!", ShadowToast.getTextOfLatestToast())
        // Nothing was started, so showSub stopped at the toast.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun planFollowsTapsAndContinueBuysItsProduct() {
        val asked = purchasesAsked()
        val sub = openSub()
        val yearly = sub.requireViewById<View>(R.id.bt_yearly)
        val month = sub.requireViewById<View>(R.id.bt_month)
        val week = sub.requireViewById<View>(R.id.bt_week)
        // A selected card is given the 65sdp height rounded to whole pixels, and unselected cards
        // must have some other height.
        val tall = sub.resources.getDimension(com.intuit.sdp.R.dimen._65sdp).roundToInt()
        // Checks both selection and height, so the highlight and the resize are made to agree on
        // every card.
        fun assertOnly(card: View) = listOf(yearly, month, week).forEach {
            assertEquals(it === card, it.isSelected)
            assertEquals(it === card, it.layoutParams.height == tall)
        }
        // Yearly is the preselected plan when the screen opens.
        assertOnly(yearly)
        // The stand-in has no prices, so the yearly and weekly plans take the code's fallbacks.
        for ((card, product) in listOf(month to "premium-monthly", week to "premium-weekly", yearly to "premium-yearly")) {
            card.performClick()
            assertOnly(card)
            sub.requireViewById<View>(R.id.bt_Continue).performClick()
            // Continue asks for the product of whichever card was tapped last.
            assertEquals(product, asked.last())
            // A failed purchase leaves the screen open.
            assertFalse(sub.isFinishing)
            // Lets work posted by the tap run before the next card is tapped.
            idle(600)
        }
        // Each of the three failed purchases logs exactly one IAP_Fail line under the tag "TAG".
        assertEquals(3, ShadowLog.getLogsForTag("TAG").count { it.msg == "logFirebaseEvent: IAP_Fail" })
    }

    @Test
    fun closeRoutes() {
        // From the filter: only closes.
        val fromFilter = openSub(fromFilter = true)
        close(fromFilter)
        assertTrue(fromFilter.isFinishing)
        // The filter route launches nothing after closing.
        assertNull(shadowOf(app).nextStartedActivity)

        // From the splash with an interstitial: the ad first, then the main screen.
        val fromSplash = openSub(showInter = true, fromSplash = true)
        close(fromSplash)
        // Right after the tap this route has not finished yet; MainActivity is only started once
        // 100 ms of looper time has passed.
        assertFalse(fromSplash.isFinishing)
        idle(100)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(fromSplash.isFinishing)

        // Plain: the main screen on its trending tab.
        val plain = openSub()
        close(plain)
        val main: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The extra tells MainActivity to open on its trending tab.
        assertTrue(main.getBooleanExtra("showTrending", false))
        assertTrue(plain.isFinishing)
    }

    @Test
    fun restoreClosesOnlyOncePurchased() {
        val sub = openSub()
        val restore = sub.requireViewById<View>(R.id.bt_restore)
        restore.performClick()
        // While unpaid, restore only shows this toast and keeps the screen open.
        assertEquals("Updated purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(sub.isFinishing)
        PurchaseUtils.setPurchasedForTest(true)
        idle(600)
        restore.performClick()
        // Once the user is marked purchased, the same restore tap finishes the screen.
        assertTrue(sub.isFinishing)
    }

    @Test
    fun offerClaimsYearlyStaysOnFailureAndRestoreCloses() {
        val asked = purchasesAsked()
        OfferActivity.start(caller)
        val offer = startNext(OfferActivity::class.java)
        // No price for the discount product: the plain yearly plan, without the badge.
        assertEquals(View.GONE, offer.requireViewById<View>(R.id.ivDiscount).visibility)
        assertEquals("/ Year", offer.requireViewById<TextView>(R.id.tvPriceYear).text.toString())
        offer.requireViewById<View>(R.id.btClaim).performClick()
        // Claim asks for the plain yearly product, because the discount product has no price.
        assertEquals("premium-yearly", asked.last())
        assertFalse(offer.isFinishing)
        PurchaseUtils.setPurchasedForTest(true)
        offer.requireViewById<View>(R.id.btRestore).performClick()
        // Restore closes the offer as soon as the user is marked purchased.
        assertTrue(offer.isFinishing)
    }
}
