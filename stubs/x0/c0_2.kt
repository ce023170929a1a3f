package x0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle

/**
 * Adapter for the minified name `x0.c0_2`: androidx.compose.ui.graphics.Paint, with its minified
 * members as extensions: a = asFrameworkPaint(), v(style) = style (1 = Stroke, else Fill),
 * p(color) = color, r(width) = strokeWidth.
 */
typealias c0_2 = Paint

val Paint.a: android.graphics.Paint get() = asFrameworkPaint()

fun Paint.v(style: Int) {
    this.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
}

fun Paint.p(color: Color) {
    this.color = color
}

fun Paint.r(width: Float) {
    strokeWidth = width
}
