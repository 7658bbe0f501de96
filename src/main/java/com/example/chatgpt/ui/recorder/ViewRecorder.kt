package com.example.chatgpt.ui.recorder

import android.graphics.Canvas
import android.view.View

/**
 * Records a view: each frame draws the recorded view scaled to the frame, unless another
 * VideoFrameDrawer is set after setRecordedView.
 */
class ViewRecorder : SurfaceMediaRecorder() {

    fun setRecordedView(view: View) {
        setVideoFrameDrawer(object : VideoFrameDrawer {
            override fun onDraw(canvas: Canvas) {
                canvas.save()
                // Maps view pixels to frame pixels. For example, a 540-wide view on a 1080-wide
                // frame draws at 2x.
                canvas.scale(canvas.width / view.width.toFloat(), canvas.height / view.height.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
        })
    }
}
