/*
 * Tests the language picker as it opens from the splash on first launch and from elsewhere on
 * later opens, working through the rows of rv_language. Picking a row shows the save button.
 * Saving stores the language code and country in Hawk, then moves on to onboarding on first launch
 * or finishes the screen later. The device locale's language must move to the top, and because
 * that test changes the default Locale, the Locale is restored after every test.
 */
package com.example.chatgpt.ui.component.language

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chatgpt.ui.component.onboard.OnboardActivity
import com.example.chatgpt.utils.AppUtils
import com.orhanobut.hawk.Hawk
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
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before any test changes the default locale.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun firstOpenPickAndSaveStoresLanguageAndOpensOnboarding() {
        val language = languageFromSplash()
        val save = language.findViewById<View>(R.id.ivSaveLanguage)!!
        // The save button stays hidden until a row is picked.
        assertFalse(save.isShown)

        // Picking Portuguese Br stores code pt with country br, as the Hawk checks below show.
        tapRow(language, "Portuguese Br")
        assertTrue(save.isShown)
        save.performClick()

        assertEquals("pt", Hawk.get<String>("language_code"))
        assertEquals("br", Hawk.get<String>("country"))
        assertEquals(OnboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun laterOpenMarksSavedLanguageAndSavingWithNothingPickedKeepsIt() {
        // Marking the app as opened and seeding Hawk makes this a later open with Portuguese Br
        // already saved; Hawk is initialised first because this test never starts the splash.
        AppUtils.setFirstOpenApp(app)
        Hawk.init(app).build()
        Hawk.put("language_code", "pt")
        Hawk.put("country", "br")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        LanguageActivity.start(caller, false)
        // start only records the intent, so the activity is built by hand from it.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the saved variant is marked and plain Portuguese is not, so selection must match
        // both the code and the country.
        assertTrue(row(language, "Portuguese Br").isSelected)
        assertFalse(row(language, "Portuguese").isSelected)

        // Saving with no new pick keeps the stored pair and closes the screen.
        language.findViewById<View>(R.id.ivSaveLanguage)!!.performClick()
        assertEquals("pt", Hawk.get<String>("language_code"))
        assertEquals("br", Hawk.get<String>("country"))
        assertTrue(language.isFinishing)
    }

    @Test
    fun deviceLanguageMovesToTop() {
        // Set before the splash runs, so the list is built with Vietnamese as the device language.
        Locale.setDefault(Locale("vi"))
        val names = rows(languageFromSplash()).map { it.findViewById<TextView>(R.id.tv_name_flag)!!.text.toString() }
        assertEquals("Vietnamese", names.first())
        // The rest of the order is pinned as well: English must be the eighth row.
        assertEquals("English", names[7])
    }

    /** Opens the app as the launcher does and starts the language screen the splash asks for. */
    private fun languageFromSplash(): LanguageActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(splash, launch).setup()
        // Advancing the looper clock eight seconds runs whatever the splash schedules in that
        // time, including the start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val next: Intent = shadowOf(app).nextStartedActivity
        val language = Robolectric.buildActivity(LanguageActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return language
    }

    private fun rows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_language)!!
        // The list has no real window here, so it is measured and laid out by hand at 1080 by 4000
        // pixels to get its rows bound as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * first throws NoSuchElementException if no bound row carries exactly this name.
     */
    private fun row(activity: Activity, name: String): View =
        rows(activity).first { it.findViewById<TextView>(R.id.tv_name_flag)!!.text == name }

    private fun tapRow(activity: Activity, name: String) {
        row(activity, name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
