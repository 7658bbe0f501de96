/*
 * Exposes one shared, mutable RectF whose four edges all start at zero.
 */
package com.example.chatgpt.ui.component.recordvideo.face

import android.graphics.RectF

object RectFExt {
    val INVALID_RECTF = RectF()
}
