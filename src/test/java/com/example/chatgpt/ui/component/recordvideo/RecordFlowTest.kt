/*
 * Drives RecordActivity, LevelActivity and TutorialActivity by calling SharedClass's private
 * static methods through reflection, as the game player does, and reads the replies from
 * UnityPlayer.messages. sent() keeps the second and third parts of each message triple, which are
 * the method name and the argument. Level progress and completion flags live in Hawk under
 * "level<type>" and "check<type>". The tests seed these values before a result and read them back
 * after. Remote Config defaults and the message list are reset before each test, and the purchase
 * and ad-failure flags after each test.
 */
package com.example.chatgpt.ui.component.recordvideo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.chatgpt.TestHost
import com.example.chatgpt.data.level.LevelGame
import com.example.chatgpt.ui.component.level.LevelActivity
import com.example.chatgpt.ui.component.level.adapter.LevelAdapter
import com.example.chatgpt.ui.component.result.ResultActivity
import com.example.chatgpt.ui.component.tutorial.TutorialActivity
import com.example.chatgpt.utils.AppUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.hawk.Hawk
import com.proxglobal.ads.AdsUtils
import com.proxglobal.purchase.PurchaseUtils
import com.unity3d.player.UnityPlayer
import com.veltanex.challengeapp.filter.R
import com.zenbevio.mynativeapp.SharedClass
import org.junit.After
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The splash sets Remote Config's defaults before any game starts. */
    @Before
    fun defaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_default)
        // Clearing the list first makes sent()[0] the first message of this test.
        UnityPlayer.messages.clear()
    }

    @After
    fun reset() {
        PurchaseUtils.setPurchasedForTest(false)
        AdsUtils.failShows = false
    }

    /**
     * TestHost.startedBy captures the intent that RecordActivity.start sends, so the activity gets
     * the same extras the app would pass.
     */
    private fun game(type: Int, isRetry: Boolean = false, isNextLevel: Boolean = false): Activity =
        Robolectric.buildActivity(
            RecordActivity::class.java,
            TestHost.startedBy { RecordActivity.start(it, type, isRetry, isNextLevel, false) }
        ).setup().get()

    /** Calls SharedClass's private static method, as Unity's player does. */
    private fun unity(name: String, vararg args: Any) {
        // Takes the first declared method that matches the name and argument count, so an overload
        // with the same count would be ambiguous.
        val method = SharedClass::class.java.declaredMethods
            .first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        method.invoke(null, *args)
        // Idling runs whatever the call posted to the main thread before the assertions read the
        // messages.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sent(): List<Pair<String, String>> = UnityPlayer.messages.map { it.second to it.third }

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next started
     * screen.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun gameReadySendsLevelDataPurchaseAndStartOfTheGame() {
        // Stores level 3 as the current level for type 1.
        Hawk.put("level1", 3)
        val activity = game(1)
        unity("gameReady")
        val data = sent()[0]
        assertEquals("initGameLevelData", data.first)
        // The level data holds 12 entries joined by "___", and its first entry is fixed.
        assertEquals(12, data.second.split("___").size)
        assertTrue(data.second.startsWith("1_20000_10___2_"))
        // After the level data come the purchase state, false while unpaid, and initGame with the
        // stored level 3.
        assertEquals(listOf("setPurchase" to "false", "initGame" to "3"), sent().drop(1))

        // Tapping the game surface forwards clickScreen with an empty argument.
        activity.findViewById<View>(R.id.unityTexture)!!.performClick()
        assertEquals("clickScreen" to "", sent().last())
        // clickLevel opens the level list, carrying the chosen level and the game type.
        unity("clickLevel", 3)
        started().let {
            assertEquals(LevelActivity::class.java.name, it.component?.className)
            assertEquals(3, it.getIntExtra("currentLevel", 0))
            assertEquals(1, it.getIntExtra("type", 0))
        }

        UnityPlayer.messages.clear()
        // With the retry flag, gameReady ends with restartGame; with the next-level flag, it ends
        // with nextLevel.
        game(0, isRetry = true)
        unity("gameReady")
        assertEquals("restartGame", sent().last().first)
        game(0, isNextLevel = true)
        unity("gameReady")
        assertEquals("nextLevel", sent().last().first)
    }

    @Test
    fun winAdvancesTheLevelLossKeepsItAndBothOpenTheResult() {
        Hawk.put("level0", 2)
        val activity = game(0)
        // Status 0 is a loss. The result screen gets level 2 and a path to a non-empty saved
        // frame, and the game screen finishes.
        unity("resultGame", 0, 100)
        started().let {
            assertEquals(ResultActivity::class.java.name, it.component?.className)
            assertEquals(0, it.getIntExtra("gameStatus", -1))
            assertEquals(2, it.getIntExtra("resultLevel", 0))
            assertTrue(File(it.getStringExtra("path")!!).length() > 0)
        }
        assertTrue(activity.isFinishing)
        assertEquals(2, Hawk.get("level0", 1))

        game(0)
        // Status 2 is a win. The result reports the level just played (2), Hawk advances "level0"
        // to 3, and "check0" stays false.
        unity("resultGame", 2, 900)
        started().let {
            assertEquals(2, it.getIntExtra("gameStatus", -1))
            assertEquals(0, it.getIntExtra("typeGame", -1))
            assertEquals(2, it.getIntExtra("resultLevel", 0))
        }
        assertEquals(3, Hawk.get("level0", 1))
        assertFalse(Hawk.get("check0", false))

        // Level 12 is the last of the 12 levels. Winning it keeps resultLevel at 12 and sets
        // "check1" only, marking that type as done.
        Hawk.put("level1", 12)
        game(1)
        unity("resultGame", 2, 900)
        assertEquals(12, started().getIntExtra("resultLevel", 0))
        assertTrue(Hawk.get("check1", false))
        assertFalse(Hawk.get("check0", false))
    }

    @Test
    fun boughtProductAndWatchedRewardAreAnsweredToUnity() {
        game(0)
        // Unpaid, a purchase request answers false. A shown reward answers true, and with
        // failShows set, revive's reward answers false.
        unity("buyIAP", "premium")
        assertEquals("resultBuyIAP" to "false", sent().last())
        unity("watchRewardAd")
        assertEquals("onWatchReward" to "true", sent().last())
        AdsUtils.failShows = true
        unity("onClickRevive")
        assertEquals("onWatchReward" to "false", sent().last())
    }

    private fun levels(currentLevel: Int): List<LevelGame> {
        val activity = Robolectric.buildActivity(
            LevelActivity::class.java, TestHost.startedBy { LevelActivity.start(it, currentLevel, 0) }
        ).setup().get()
        // Reads the adapter's list directly to check each level's state.
        return (activity.findViewById<RecyclerView>(R.id.rvLevelList)!!.adapter as LevelAdapter).mList
    }

    @Test
    fun levelListMarksDoneOpenAndLocked() {
        // With current level 3, levels 1 and 2 are done and open, level 3 is open but not done,
        // and levels 4 to 12 are locked. With current level 1, only the first level is open.
        val middle = levels(3)
        assertEquals(12, middle.size)
        assertTrue(middle.take(2).all { it.selected && !it.isLocked })
        assertTrue(!middle[2].selected && !middle[2].isLocked)
        assertTrue(middle.drop(3).all { it.isLocked })
        val first = levels(1)
        assertTrue(!first[0].selected && !first[0].isLocked)
        assertTrue(first.drop(1).all { it.isLocked })
    }

    @Test
    fun tutorialLastPageOpensTheGameWithTheType() {
        val activity = Robolectric.buildActivity(
            TutorialActivity::class.java, TestHost.startedBy { TutorialActivity.start(it, 1) }
        ).setup().get()
        // Three next taps, each followed by one second of looper time, move past the pages to the
        // last page's action.
        repeat(3) {
            activity.binding!!.llNext.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        val next = started()
        assertEquals(RecordActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("type", 0))
        // Finishing the tutorial clears the first-camera-open flag and closes the tutorial.
        assertFalse(AppUtils.isFirstOpenCam(app))
        assertTrue(activity.isFinishing)
    }
}
