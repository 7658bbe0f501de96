/*
 * Tests ResultActivity and ChampionActivity. ResultActivity shows retry or next level depending on
 * game status, sends next level to ChampionActivity once a type's check flag is set, and saves the
 * game frame with a watermark or, after a reward, unmarked. ChampionActivity's call to action
 * depends on "check0" and "check1". Frames are solid blue JPEGs, and isBlue allows for the color
 * drift of JPEG compression. Each screen is built from the intent its start method sends, and
 * every tap is followed by one second of looper time.
 */
package com.example.chatgpt.ui.component.result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.chatgpt.TestHost
import com.example.chatgpt.ui.component.main.MainActivity
import com.example.chatgpt.ui.component.recordvideo.RecordActivity
import com.example.chatgpt.ui.component.sub.SubAllNewActivity
import com.example.chatgpt.utils.FileUtilsEditor
import com.orhanobut.hawk.Hawk
import com.proxglobal.purchase.PurchaseUtils
import com.veltanex.challengeapp.filter.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val blue = Color.rgb(20, 40, 200)

    @After
    fun unpaid() = PurchaseUtils.setPurchasedForTest(false)

    // Moves the clock past the buttons' debounce too
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** A game frame as the game screen saves it: a solid blue jpg in the cache folder. */
    private fun frame(): File {
        val file = File(app.cacheDir, "frame_${System.nanoTime()}.jpg")
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }
        // Even at quality 100, JPEG shifts pixel values slightly, which is why isBlue compares
        // with a tolerance.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /**
     * Builds the result screen from the intent ResultActivity.start sends, with the given frame
     * path, status and type, then idles so the screen's setup finishes.
     */
    private fun result(status: Int, type: Int = 0, path: String = frame().absolutePath): ResultActivity =
        Robolectric.buildActivity(
            ResultActivity::class.java, TestHost.startedBy { ResultActivity.start(it, path, status, type, 4) }
        ).setup().get().also { idle() }

    private fun ResultActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Sums the per-channel distance from the frame color and accepts totals under 60. For example,
     * (22, 38, 205) gives 2 + 2 + 5 = 9, which counts as blue.
     */
    private fun isBlue(pixel: Int) =
        abs(Color.red(pixel) - 20) + abs(Color.green(pixel) - 40) + abs(Color.blue(pixel) - 200) < 60

    @Test
    fun retryOrNextLevelByStatus() {
        // Statuses 0 and 1 both show only retry. Retry reopens the game of the same type with
        // isRetry set and closes the result screen.
        for (status in listOf(0, 1)) {
            val lost = result(status, type = 1)
            assertEquals(View.VISIBLE, lost.findViewById<View>(R.id.btRetry)!!.visibility)
            assertEquals(View.GONE, lost.findViewById<View>(R.id.btNextLevel)!!.visibility)
            lost.tap(R.id.btRetry)
            started().let {
                assertEquals(RecordActivity::class.java.name, it.component?.className)
                assertEquals(1, it.getIntExtra("type", -1))
                assertTrue(it.getBooleanExtra("isRetry", false))
            }
            assertTrue(lost.isFinishing)
        }
        // Status 2 hides retry. Next level reopens the game with isNextLevel set.
        val won = result(2, type = 1)
        assertEquals(View.GONE, won.findViewById<View>(R.id.btRetry)!!.visibility)
        won.tap(R.id.btNextLevel)
        started().let {
            assertEquals(RecordActivity::class.java.name, it.component?.className)
            assertEquals(1, it.getIntExtra("type", -1))
            assertTrue(it.getBooleanExtra("isNextLevel", false))
        }
    }

    @Test
    fun nextLevelGoesToChampionWhenTheTypeIsDone() {
        // With "check1" set, next level for type 1 goes to ChampionActivity with style 0. Once
        // "check0" is also set, the style becomes 100.
        Hawk.put("check1", true)
        result(2, type = 1).tap(R.id.btNextLevel)
        started().let {
            assertEquals(ChampionActivity::class.java.name, it.component?.className)
            assertEquals(0, it.getIntExtra("style", -1))
        }
        Hawk.put("check0", true)
        result(2, type = 1).tap(R.id.btNextLevel)
        assertEquals(100, started().getIntExtra("style", -1))
    }

    /** Taps save and waits for the background save to reach the folder and come back. */
    private fun ResultActivity.save(folder: File, count: Int) {
        // The save runs in the background. The loop waits up to 10 s for the folder to reach count
        // files, then pauses 50 ms and idles so the result posted back to the screen is handled.
        tap(R.id.ivDownload)
        val end = System.currentTimeMillis() + 10_000
        while ((folder.list()?.size ?: 0) < count && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(50)
        idle()
    }

    @Test
    fun saveWithWatermarkThenRewardRemovesItAndSavesTheOriginal() {
        val original = frame()
        val bytes = original.readBytes()
        val screen = result(2, path = original.absolutePath)
        val folder = File(FileUtilsEditor(app).pathFolder)

        screen.save(folder, 1)
        val marked = folder.listFiles()!!.single()
        // The saved name must match TabBattle_0_ followed by digits and .jpg.
        assertTrue(marked.name.matches(Regex("TabBattle_0_\\d+\\.jpg")))
        val image = BitmapFactory.decodeFile(marked.absolutePath)
        // The top-left corner still has the frame color.
        assertTrue(isBlue(image.getPixel(10, 10)))
        // The watermark's bottom band, in the image's bottom-right corner
        assertTrue((15..60 step 5).none { isBlue(image.getPixel(image.width - it, image.height - 5)) })
        assertEquals(app.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
        // After an unpaid save, the subscription screen opens, and the game's frame file stays in
        // place.
        assertEquals(SubAllNewActivity::class.java.name, started().component?.className)
        assertTrue(original.exists())

        // Tapping save again without the reward adds no second file.
        screen.tap(R.id.ivDownload)
        assertEquals(1, folder.list()!!.size)

        // On the same screen the reward removes the watermark, and saving again moves the game's frame
        screen.tap(R.id.ivCloseWatermark)
        // Taps the watch-ad button on the dialog that closing the watermark opened. The reward
        // hides the watermark.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch_ad)!!.performClick()
        idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.frWatermark)!!.visibility)
        assertTrue(screen.removeWatermark)

        screen.save(folder, 2)
        val moved = folder.listFiles()!!.single { it != marked }
        // The second save moves the original frame: the source file is gone, the new file has
        // identical bytes, and the earlier watermarked file remains.
        assertFalse(original.exists())
        assertTrue(marked.exists())
        assertArrayEquals(bytes, moved.readBytes())
    }

    private fun champion(style: Int): ChampionActivity {
        return Robolectric.buildActivity(
            ChampionActivity::class.java, TestHost.startedBy { ChampionActivity.start(it, style) }
        ).setup().get()
    }

    /**
     * Reads the call-to-action title, taps the button, checks that the screen finishes, and
     * returns the title.
     */
    private fun ChampionActivity.cta(): String {
        val title = findViewById<TextView>(R.id.tvTitleCTA)!!.text.toString()
        findViewById<View>(R.id.btCTA)!!.performClick()
        assertTrue(isFinishing)
        return title
    }

    @Test
    fun championCallToActionFollowsTheFlags() {
        // With no flags set, the call to action opens the type-0 game. With "check0" set, it opens
        // type 1. With both set, the icon is hidden and it opens MainActivity with showTrending.
        assertEquals("Try Dragon Ball Battle", champion(0).cta())
        started().let {
            assertEquals(RecordActivity::class.java.name, it.component?.className)
            assertEquals(0, it.getIntExtra("type", -1))
        }
        Hawk.put("check0", true)
        assertEquals("Try Football Battle", champion(1).cta())
        assertEquals(1, started().getIntExtra("type", -1))
        Hawk.put("check1", true)
        val done = champion(100)
        assertEquals(View.GONE, done.findViewById<View>(R.id.ivIconCTA)!!.visibility)
        assertEquals("Player Achievements", done.cta())
        started().let {
            assertEquals(MainActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra("showTrending", false))
        }
    }
}
