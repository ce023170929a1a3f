package views

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * View helpers shared by the screens: visibility, size and a coloured border.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/** Visible when [visible] holds, gone otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.vis(visible: Boolean) = setVisible(visible)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

/** Pixels for [dp] density-independent pixels of this context. */
fun android.content.Context.toPix(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Sets width and height in dp. Views without layout params get LinearLayout params, so callers
 * that add the view to a LinearLayout can read them back as such.
 */
fun View.setSize(width: Int, height: Int) {
    val w = context.toPix(width)
    val h = context.toPix(height)
    val params = layoutParams
    if (params == null) {
        layoutParams = LinearLayout.LayoutParams(w, h)
    } else {
        params.width = w
        params.height = h
        layoutParams = params
    }
}

/**
 * Draws a [color] border [width] dp wide around the image: a stroked background with the image
 * inset by the stroke width.
 */
fun ImageView.setBorder(color: Int, width: Double) {
    val stroke = (width * resources.displayMetrics.density + 0.5).toInt()
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 4 * resources.displayMetrics.density
        setStroke(stroke, color)
    }
    setPadding(stroke, stroke, stroke, stroke)
}

/**
 * The same border under the other parameter names callers pass by name; the empty vararg only
 * keeps the JVM signatures apart, and a positional call picks the plain form above.
 */
fun ImageView.setBorder(strokeColor: Int, strokeWidth: Double, vararg unused: Unit) = setBorder(color = strokeColor, width = strokeWidth)

fun ImageView.setBorder(color: Int, strokeWidth: Double, vararg unused: Boolean) = setBorder(color = color, width = strokeWidth)

fun ImageView.setBorderColor(color: Int, width: Double) = setBorder(color, width)
