/*
 * Drives the app as a person would inside a Robolectric test: it launches the launcher activity,
 * then reads action lines and prints the visible screen after each one. AppRunner keeps its own
 * back stack of activity controllers, and settle replays the system's part, starting the
 * activities the app asked for, finishing those that called finish and delivering results through
 * callers. act turns each word list into a tap, typed text, back press, network or config change
 * and so on, and ends every action with a short settle. show, find and shot all read the same
 * views, from the open dialogs first and then the top activity's window.
 */
package com.example.chatgpt

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.chatgpt.utils.FileUtilsEditor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The start command's host (run.sh): boots the app as the launcher does, then plays actions one a
 * line from the file in -Dactions and prints what a person would see after each. Test code: it
 * needs Robolectric, and it is left out of the normal test run (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    /**
     * The application context that every shadow lookup, resource lookup and broadcast here goes
     * through.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Activity controllers ordered from bottom to top; the last entry is the screen in front.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /** Activities started for a result: who asked, with which intent. */
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()
    /**
     * Output is captured once, so every report goes to the same stream the run started with.
     */
    private val out = System.out

    @Test
    fun run() {
        TestHost.start()
        launch(launcher)
        settle(200)
        show("start")
        // Without the actions property the run stops right after the start screen has been shown,
        // and the server is left running.
        val actions = File(System.getProperty("actions") ?: return).readLines()
        // Blank lines and lines starting with # are skipped, and each remaining line is split on
        // single spaces, so words must be separated by exactly one space.
        for (line in actions.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val words = line.split(" ")
            if (words[0] == "quit") break
            // The toast count taken before the action lets only the toasts that this action showed
            // be printed afterward.
            val toasts = shadowOf(app).shownToasts.size
            // A failing action is reported and the run goes on, so later lines still show the
            // state that the failure left behind.
            try {
                act(words)
            } catch (e: Throwable) {
                out.println("! $line failed: $e")
            }
            show(line)
            shadowOf(app).shownToasts.drop(toasts).forEach { out.println("toast: ${toastText(it)}") }
        }
        TestHost.stop()
    }

    private fun act(words: List<String>) {
        // For tap, the optional third word picks which visible match to use: "tap btn 1" presses
        // the second shown view with id btn.
        when (words[0]) {
            // A touch goes to the view, or to the first clickable view holding it
            "tap" -> find(words[1]).getOrNull(words.getOrNull(2)?.toInt() ?: 0)
                ?.let { v -> (generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v).performClick() }
                ?: out.println("! no visible view ${words[1]}")
            "type" -> (find(words[1]).first() as EditText).setText(words.drop(2).joinToString(" "))
            "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed()
                ?: top()?.onBackPressed()
            "wait" -> settle(words[1].toLong())
            "shot" -> shot(File(words[1]))
            "unity" -> unity(words[1], words.drop(2))
            "server" -> if (words[1] == "stop") TestHost.stop() else TestHost.start()
            "put" -> File(words[1]).let { it.copyTo(File(FileUtilsEditor(app).pathFolder, it.name), true) }
            "result" -> answerResult(if (words[1] == "ok") Activity.RESULT_OK else Activity.RESULT_CANCELED)
            "launch" -> relaunch()
            "network" -> {
                // online is the network info captured when the runner was built, so "on" puts back
                // the starting network and "off" clears it; the broadcast lets the app's receivers
                // notice the change.
                shadowOf(connectivity).setActiveNetworkInfo(if (words[1] == "on") online else null)
                app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            }
            "config" -> FirebaseRemoteConfig.getInstance().setValueForTest(words[1], words.drop(2).joinToString(" "))
            else -> out.println("! unknown action ${words[0]}")
        }
        // Every action is followed by 100 ms of looper time, so posted work and activity switches
        // it caused are done before show prints the screen.
        settle(100)
    }

    /**
     * Built when the runner is constructed, before run starts, from the package's launcher entry.
     */
    private val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    private val online = connectivity.activeNetworkInfo

    /** The person leaves (the task is swiped away: every screen closes) and opens the app from its icon. */
    private fun relaunch() {
        // Dialogs are dismissed first so none of them outlives the activities torn down below.
        dialogs().forEach { it.dismiss() }
        // Teardown goes from top to bottom; only the top screen was resumed, so only it needs a
        // pause before stop and destroy.
        stack.reversed().forEach { c ->
            c.get().finish()
            if (c === stack.last()) c.pause()
            c.stop().destroy()
        }
        stack.clear()
        callers.clear()
        // Queued start requests are dropped so the next settle does not start screens that
        // belonged to the old task.
        shadowOf(app).clearNextStartedActivities()
        launch(launcher)
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the new activity through create, start and resume, so it is shown at once.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper for the given time, starting and finishing activities as a system would. */
    private fun settle(ms: Long) {
        var left = ms
        do {
            // The time is cut into steps of at most 100 ms: settle(250) runs steps of 100, 100 and
            // 50, checking activity starts and finishes after each one.
            val step = minOf(left, 100L)
            // Background work (network, files) gets the same time as the app's clock, as on a device
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            while (true) {
                // Drains every start request the app made during this step, since one step can
                // start several screens.
                val next = shadowOf(app).nextStartedActivity ?: break
                val top = top()
                // Intents for other packages, or with no component, are printed rather than
                // started, since no other app runs here.
                if (next.component == null || next.component!!.packageName != app.packageName) {
                    out.println("> intent ${next.action} ${next.dataString ?: ""} ${next.extras?.keySet() ?: ""}")
                } else {
                    val asked = top?.let { shadowOf(it).peekNextStartedActivityForResult() }
                    // Taking the request off the shadow's queue keeps it from being matched again
                    // by a later start or by answerResult.
                    if (asked != null && asked.intent.filterEquals(next)) shadowOf(top).nextStartedActivityForResult
                    top?.let { stack.last().pause().stop() }
                    launch(next)
                    // The new top is mapped to the activity that asked, so its result goes back
                    // when it finishes.
                    if (asked != null && asked.intent.filterEquals(next)) callers[top()!!] = top!! to asked.intent
                }
            }
            // Each finishing activity is removed and destroyed, wherever it sits in the stack.
            stack.filter { it.get().isFinishing }.forEach { c ->
                val wasTop = c === stack.last()
                stack.remove(c)
                c.pause().stop().destroy()
                // A caller that asked for a result gets the finished activity's result code and
                // data.
                callers.remove(c.get())?.let { (caller, intent) ->
                    shadowOf(caller).receiveResult(intent, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent)
                }
                // The screen below comes back only when the top one leaves
                if (wasTop) stack.lastOrNull()?.restart()?.resume()
            }
            left -= step
        } while (left > 0)
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Dialogs come newest first and the activity's window last, so find's first match is in the
     * frontmost window.
     */
    private fun roots(): List<View> = dialogs().reversed().mapNotNull { it.window?.decorView } +
        listOfNotNull(top()?.window?.decorView)

    private fun find(name: String): List<View> {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        // Only views with that id that are currently shown are returned; a name with no id
        // resource gives id 0, which is not expected on any view, so tap then reports that no
        // visible view was found.
        return roots().flatMap { walk(it) }.filter { it.id == id && it.isShown }
    }

    private fun walk(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()

    private fun show(after: String) {
        val activity = top()
        out.println("== after: $after")
        out.println("activity: ${activity?.javaClass?.simpleName}")
        if (activity is FragmentActivity) {
            // Hidden fragments are skipped together with their children, so the listed tree shows
            // only what is on screen.
            fun list(fs: List<Fragment>): List<String> = fs.filter { it.isVisible }
                .flatMap { listOf(it.javaClass.simpleName) + list(it.childFragmentManager.fragments) }
            out.println("fragments: ${list(activity.supportFragmentManager.fragments)}")
        }
        dialogs().forEach { out.println("dialog: ${it.javaClass.simpleName}") }
        for (root in roots()) for (v in walk(root)) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) {
                // Views with no id (negative) skip the lookup, and ids with no entry name print as
                // "-".
                val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
                out.println("  [${id ?: "-"}] ${v.text.toString().replace("\n", " ")}")
            }
        }
    }

    /** The text that Toast.makeText gave the toast (Robolectric keeps it in the toast's shadow). */
    private fun toastText(toast: Toast): String? = ReflectionHelpers.getField(shadowOf(toast), "text")

    private fun shot(file: File) {
        val root = top()?.window?.decorView ?: return
        // createBitmap rejects a zero width or height, so a root that has not been laid out still
        // gives a 1 by 1 image.
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        for (d in dialogs()) {
            val v = d.window!!.decorView
            // Each dialog dims everything drawn before it and is then drawn centered over the
            // result, as a modal dialog appears on a device.
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((w - v.width) / 2f, (h - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("> shot ${file.absolutePath}")
    }

    /** Calls SharedClass's private static method of that name, as Unity's player would. */
    private fun unity(name: String, args: List<String>) {
        // The method is chosen by name and argument count only; a name with no match throws, and
        // run reports that as a failed line.
        val method = Class.forName("com.zenbevio.mynativeapp.SharedClass").declaredMethods
            .first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        // Parameters of type int get their word parsed as a number; every other parameter receives
        // the word as a string.
        method.invoke(null, *method.parameterTypes.mapIndexed { i, t ->
            if (t == Int::class.javaPrimitiveType) args[i].toInt() else args[i]
        }.toTypedArray())
    }

    /**
     * These remember the last request already answered, so a second "result" moves on to the next
     * kind of pending request instead of answering the same one again.
     */
    private var answeredPermissions: Any? = null
    private var answeredConfirmation: Any? = null

    /** Answers the newest permission request first, as its dialog would, then a system confirmation, then results. */
    private fun answerResult(code: Int) {
        val activity = top() ?: return
        val shadow = shadowOf(activity)
        val asked = shadow.lastRequestedPermission
        // The requests are compared by identity, so only a new request object counts as
        // unanswered.
        if (asked != null && asked !== answeredPermissions) {
            answeredPermissions = asked
            // Permissions are granted only on ok; the results then come from real permission
            // checks, so a cancel reports the current state, which can be denied.
            if (code == Activity.RESULT_OK) shadowOf(app).grantPermissions(*asked.requestedPermissions)
            val results = asked.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
            return
        }
        val confirmation = shadow.lastIntentSenderRequest
        if (confirmation != null && confirmation !== answeredConfirmation) {
            answeredConfirmation = confirmation
            TestHost.answerPending(activity, code)
            return
        }
        // When neither kind of request is pending, the oldest activity started for a result gets
        // this code with an empty intent.
        shadow.nextStartedActivityForResult?.let { shadow.receiveResult(it.intent, code, Intent()) }
    }
}
