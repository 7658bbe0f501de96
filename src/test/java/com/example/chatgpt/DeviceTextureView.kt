package com.example.chatgpt

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.TextureView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextureView

/**
 * What a device's renderer gives a TextureView and Robolectric does not (its TextureView has no
 * surface, so lockCanvas gives null): a canvas to draw the view's frame on, of the view's size.
 * Registered for the tests and the start command in robolectric.properties.
 */
@Implements(TextureView::class)
class DeviceTextureView : ShadowTextureView() {
    /**
     * Each call gives a new canvas the view's size, at least 1 by 1 so an unlaid view does not
     * throw; dirty is ignored.
     */
    @Implementation
    protected fun lockCanvas(dirty: Rect?): Canvas = Canvas(
        Bitmap.createBitmap(
            realView.width.coerceAtLeast(1), realView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
    )
}
