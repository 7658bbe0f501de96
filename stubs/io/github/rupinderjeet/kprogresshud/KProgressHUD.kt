// Stand-in for io.github.rupinderjeet.kprogresshud.KProgressHUD, which no registry serves: a plain
// progress dialog, a platform spinner with the label under it.
package io.github.rupinderjeet.kprogresshud

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private val label = TextView(context).apply { visibility = View.GONE }
    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(label)
        })
    }

    /** The spinner is the only style. */
    fun setStyle(style: Style): KProgressHUD = this

    fun setCancellable(isCancellable: Boolean): KProgressHUD {
        dialog.setCancelable(isCancellable)
        return this
    }

    /** The platform spinner keeps its own speed. */
    fun setAnimationSpeed(scale: Int): KProgressHUD = this

    /** Only a determinate progress dismisses itself; the spinner has none. */
    fun setAutoDismiss(isAutoDismiss: Boolean): KProgressHUD = this

    fun setDimAmount(dimAmount: Float): KProgressHUD {
        dialog.window?.setDimAmount(dimAmount)
        return this
    }

    fun setLabel(label: String?): KProgressHUD {
        this.label.text = label
        this.label.visibility = if (label == null) View.GONE else View.VISIBLE
        return this
    }

    fun show(): KProgressHUD {
        dialog.show()
        return this
    }

    fun dismiss() {
        dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }
}
