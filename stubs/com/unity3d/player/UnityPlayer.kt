// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), an engine that is not rebuilt
// here. It runs no game: it is a FrameLayout holding the SurfaceView (mGlView, read by
// UnityTexturePlayer through reflection), its lifecycle calls do nothing, and UnitySendMessage
// records each message it receives in messages (gameObject, method, argument) and logs it.
package com.unity3d.player

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import java.util.Collections

class UnityPlayer(context: Context) : FrameLayout(context) {
    private val mGlView = SurfaceView(context)

    init {
        addView(mGlView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun resume() {}

    fun pause() {}

    fun destroy() {}

    fun windowFocusChanged(hasFocus: Boolean) {}

    fun configurationChanged(newConfig: Configuration) {}

    fun lowMemory() {}

    companion object {
        val messages: MutableList<Triple<String, String, String>> =
            Collections.synchronizedList(ArrayList())

        /**
         * Unlike Unity, which calls the method on the named GameObject, nothing is delivered.
         */
        @JvmStatic
        fun UnitySendMessage(gameObject: String, methodName: String, message: String) {
            Log.d("UnityPlayer", "UnitySendMessage: $gameObject.$methodName($message)")
            messages.add(Triple(gameObject, methodName, message))
        }
    }
}
