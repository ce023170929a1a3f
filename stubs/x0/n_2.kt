package x0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint

/**
 * Adapter for the minified name `x0.n_2`: androidx.compose.ui.graphics.Canvas; its minified
 * member n(rect, startAngle, sweepAngle, useCenter, paint) is drawArc.
 */
typealias n_2 = Canvas

fun Canvas.n(rect: Rect, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) =
    drawArc(rect, startAngle, sweepAngle, useCenter, paint)
