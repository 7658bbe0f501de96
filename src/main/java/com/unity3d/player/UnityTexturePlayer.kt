package com.unity3d.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import java.util.concurrent.CountDownLatch

class UnityTexturePlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(
    context, attrs
), TextureView.SurfaceTextureListener {

    private var mUnityPlayer: UnityPlayer? = null
    private var oldBitmap: Bitmap? = null

    /**
     * Set variable with reference for UnityPlayer object
     */
    fun initialize(unityPlayer: UnityPlayer) {
        mUnityPlayer = unityPlayer
    }


    /**
     * Create a bitmap from Surface View and return to onResult callback
     */
    fun drawFrame(onResult: (Bitmap) -> Unit) = runCatching {
        // Frees the previous frame first, so a bitmap passed to onResult stays valid only until
        // the next drawFrame call or until the surface is destroyed.
        recycleOldBitmap()
        val canvas: Canvas? = lockCanvas()
        canvas?.run {
            try {
                // Get Surface View of UnityPlayer
                val surfaceView = getSurfaceViewUnity()
                if (surfaceView != null) {
                    // Get bitmap from surface
                    val bitmap = drawBitmap(surfaceView)
                    if (!bitmap.isRecycled) {
                        drawBitmap(bitmap, 0f, 0f, null)
                    }

                    onResult(bitmap)
                    recycleOldBitmap()
                    // The bitmap is kept after the callback so it lives for one frame and is
                    // recycled on the next call.
                    oldBitmap = bitmap
                }
            } finally {
                // The canvas is posted even when no Unity view is found or the frame fails, so the
                // lock from lockCanvas is always released.
                unlockCanvasAndPost(this)
            }
        }
    }

    private fun recycleOldBitmap() = runCatching {
        if (oldBitmap != null) {
            oldBitmap?.recycle()
            oldBitmap = null
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            // Transparent surface
            lockCanvas()?.apply {
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            }.apply {
                unlockCanvasAndPost(this!!)
            }
        } catch (_: Exception) {
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture, width: Int, height: Int
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        recycleOldBitmap()

        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * The setup block runs only when the Unity SurfaceView can be found.
     */
    fun setupSurface(setup: (SurfaceView) -> Unit) {
        getSurfaceViewUnity()?.run {
            setup(this)
        }
    }

    private fun drawBitmap(surface: SurfaceView): Bitmap {
        // The bitmap takes this view's size, not the SurfaceView's, so the copy is scaled to fit
        // this view.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The copy result is not checked; the bitmap is returned once the copy has finished. The
        // copy reports on a thread of its own, as this one waits for it.
        val copyThread = HandlerThread("pixel_copy").apply { start() }
        val copied = CountDownLatch(1)
        PixelCopy.request(surface, bitmap,
            { _: Int -> copied.countDown()
            }, Handler(copyThread.looper)
        )
        copied.await()
        copyThread.quitSafely()
        return bitmap
    }

    init {
        surfaceTextureListener = this
        // Not opaque, so the transparent clear lets content behind this view show through.
        isOpaque = false
    }

    // Reads the private "mGlView" field of UnityPlayer through reflection
    private fun getSurfaceViewUnity(): SurfaceView? {
        try {
            mUnityPlayer?.run {
                val mGlViewField = this.javaClass.getDeclaredField("mGlView")
                mGlViewField?.run {
                    isAccessible = true
                    return try {
                        // A null field value fails the cast, is logged and gives null.
                        this.get(this@UnityTexturePlayer.mUnityPlayer) as SurfaceView
                    } catch (e: Exception) {
                        Log.i("Unity", "Error in open unity: " + e.message)
                        null
                    }
                }
            }
        } catch (_: NoSuchFieldException) {
        }

        // Also reached when initialize was never called or the field does not exist.
        return null
    }
}
