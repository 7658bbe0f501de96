// Stand-in for com.slaviboy.progressbar.ProgressBar, which no registry serves: a View that draws
// its percentage (0 to 100) as a plain bar over a grey track.
package com.slaviboy.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val trackPaint = Paint().apply { color = Color.LTGRAY }
    private val barPaint = Paint().apply { color = Color.rgb(255, 140, 0) }

    var percentage = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        canvas.drawRect(
            0f, 0f, width * percentage.coerceIn(0f, 100f) / 100f, height.toFloat(), barPaint
        )
    }
}
