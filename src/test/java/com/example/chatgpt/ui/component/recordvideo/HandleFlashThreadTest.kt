/*
 * Runs HandleFlashThread against a Robolectric camera service that has one flash-capable camera,
 * "0", and records every torch change through a TorchCallback. Three modes are covered: disco for
 * a fixed duration, SOS stopped from outside by the static stopFlash, and the custom code, which
 * has no pattern. Each mode is checked by how many "on" events arrive and by the torch being off
 * at the end. The list is synchronized because it may be written from another thread while the
 * test thread reads it.
 */
package com.example.chatgpt.ui.component.recordvideo

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class HandleFlashThreadTest {

    @Test
    fun patternBlinksItsCountAndStopFlashEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The camera must report a flash unit before the manager will treat it as having a torch.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(manager).addCamera("0", characteristics)
        val torch = Collections.synchronizedList(mutableListOf<Boolean>())
        manager.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                torch.add(enabled)
            }
        }, null)

        // disco: 100 ms on, 100 ms off, three times in 600 ms, and off at the end
        HandleFlashThread(app, MODE_FLASH_DISCO, 600).apply { start(); join() }
        // Counting true events counts blinks: 600 ms divided by 100 ms on plus 100 ms off gives 3.
        assertEquals(3, torch.count { it })
        assertFalse(shadowOf(manager).getTorchMode("0"))

        torch.clear()
        val sos = HandleFlashThread(app, MODE_FLASH_SOS).apply { start() }
        val deadline = System.currentTimeMillis() + 2000
        // Waits up to 2 s of real time for the first "on" event, so that stopFlash lands in the
        // middle of the pattern.
        while (!shadowOf(manager).getTorchMode("0") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        HandleFlashThread.stopFlash()
        // The join is bounded at 500 ms, and isAlive being false shows that stopFlash really ended
        // the thread.
        sos.join(500)
        assertFalse(sos.isAlive)
        // A single "on" event means the pattern was cut off right after its first blink.
        assertEquals(1, torch.count { it })
        assertFalse(shadowOf(manager).getTorchMode("0"))
        assertFalse(HandleFlashThread.isRunningFlash())

        // the custom code has no pattern here: nothing blinks and the thread ends without an error
        torch.clear()
        var failure: Throwable? = null
        HandleFlashThread(app, MODE_FLASH_CUSTOM, 600).apply {
            // The handler catches anything thrown on the flash thread, so a null failure shows the
            // thread ended normally.
            setUncaughtExceptionHandler { _, e -> failure = e }
            start(); join()
        }
        assertNull(failure)
        assertEquals(0, torch.count { it })
    }
}
