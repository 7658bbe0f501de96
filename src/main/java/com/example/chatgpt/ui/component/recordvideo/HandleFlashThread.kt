/*
 * Blinks the first camera's torch on a background thread in a pattern chosen by a mode code. The
 * constructor turns the code into on and off times. run raises a running flag shared by all
 * instances, and switchFlash toggles the torch while startSleep polls that flag every 50 ms. The
 * static stopFlash turns the torch off and clears the flag, which makes a blinking thread return
 * at its next poll.
 */
package com.example.chatgpt.ui.component.recordvideo

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager

class HandleFlashThread(
    private var context: Context,
    modeCode: Int,
    var durationSum: Int = 3000
) : Thread() {

    private var durationOn = 0
    private var durationOff = 0
    private var delay = 0

    companion object {
        private lateinit var manager: CameraManager
        /**
         * Shared by every instance, so starting or stopping one thread affects any other thread
         * still blinking.
         */
        @Volatile
        private var isRunningFlash = false
        var durationSum = 3000
        fun stopFlash() {
            if (isRunningFlash()) {
                val cameraId = manager.cameraIdList[0]
               cameraId?.let {
                   manager.setTorchMode(it, false)
               }
                setRunningFlash(false)
            }
        }

        fun isRunningFlash(): Boolean {
            return isRunningFlash
        }

        fun setRunningFlash(runningFlash: Boolean) {
            isRunningFlash= runningFlash
        }
    }

    override fun run() {
        // A thread already blinking is stopped first. The 100 ms pause gives its 50 ms polling a
        // chance to see the cleared flag before this thread sets the flag again.
        if (isRunningFlash) {
            stopFlash()
            sleep(100)
            doAction()
        } else {
            doAction()
        }
    }

    private fun doAction() {
        isRunningFlash = true
        switchFlash()
    }

    /**
     * Default keeps the torch on for the whole durationSum with no off time. An unmatched code,
     * MODE_FLASH_CUSTOM included, leaves both times at zero.
     */
    init {
        Companion.durationSum = durationSum
        when (modeCode) {
            MODE_FLASH_DEFAULT -> {
                durationOn = durationSum
                delay = 0
            }
            MODE_FLASH_DISCO -> {
                durationOn = 100
                durationOff = 100
                delay = 0
            }
            MODE_FLASH_SOS -> {
                durationOn = 600
                durationOff = 600
                delay = 0
            }
        }
    }

    private fun switchFlash() {
        manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        var cameraId = manager.cameraIdList[0]
        try {
            // Default mode has durationOn equal to durationSum and takes the steady-on branch. SOS
            // with a durationSum of 600 would take it as well.
            if (durationSum != durationOn) {
                // Number of full on/off cycles, e.g. 3000 / (100 + 100) = 15 for disco, 3000 /
                // 1200 = 2 for SOS; a remainder is dropped. An unknown code, with no on or off
                // time, has none.
                val loopFlash =
                    if (durationOn + durationOff > 0) durationSum / (durationOn + durationOff) else 0
                for (i in 0 until loopFlash) {
                    cameraId?.let { it1 ->
                        manager.setTorchMode(it1, true)
                    }
                    // A stop during a phase turns the torch off and returns without touching the
                    // flag, which stopFlash has already cleared.
                    if (!startSleep(durationOn)) {
                        cameraId?.let { it1 -> manager.setTorchMode(it1, false) }
                        return
                    }
                    cameraId?.let { it1 -> manager.setTorchMode(it1, false) }
                    if (!startSleep(durationOff)) {
                        cameraId?.let { it1 -> manager.setTorchMode(it1, false) }
                        return
                    }
                }

            } else {
                cameraId?.let { it1 -> manager.setTorchMode(it1, true) }
                if (!startSleep(durationOn)) {
                    cameraId?.let { it1 -> manager.setTorchMode(it1, false) }
                    return
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            cameraId?.let { it1 -> manager.setTorchMode(it1, false) }
        } catch (e: InterruptedException) {
            // An interruption turns the torch off and ends the thread with an unchecked exception.
            cameraId?.let { it1 -> manager.setTorchMode(it1, false) }
            throw RuntimeException(e)
        }
        // Also reached after a full pattern completes. The flag stays true, so the next thread's
        // run calls stopFlash first.
        cameraId?.let { it1 -> manager.setTorchMode(it1, false) }
    }

    private fun startSleep(durationTime: Int): Boolean {
        // sleep in 50 ms steps so a stop request is noticed quickly
        val loopSleep = durationTime / 50
        // The step count truncates: 600 ms gives 12 steps, while 30 ms gives none and returns true
        // at once.
        for (i in 0 until loopSleep) {
            sleep(50L)
            if (!isRunningFlash) {
                return false
            }
        }
        return true
    }
}
