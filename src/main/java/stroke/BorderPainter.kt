/*
 * Draws a pie chart slice through the Painter interface, using the slice colour and a stroke width
 * derived from thickness and the drawn size. A single paint object is built in init and reused for
 * every slice.
 */
package stroke

import androidx.compose.ui.geometry.Size
import app.piechart.PieChartData
import x0.a
import x0.c0_2
import x0.n
import x0.n_2
import x0.p
import x0.r
import x0.v
import z0.f_2

class BorderPainter(
    /**
     * From range 10-100, describes how thick the border should be.
     * The stroke width is thickness / 200 of the smaller side of the drawn size.
     */
    val thickness: Float = 25f
) : Painter {

    val paint: c0_2

    init {
        // An out-of-range thickness, for example 5 or 150, throws IllegalArgumentException at
        // construction.
        require(thickness in 10f..100f) {
            "Thickness of $thickness must be between 10-100"
        }

        val androidPaint = x0.d_2()
        androidPaint.apply {
            a.isAntiAlias = true
            v(1)
        }

        this.paint = androidPaint
    }

    override fun draw(scope: f_2, canvas: n_2, size: Size, startAngle: Float, sweepAngle: Float, slice: PieChartData.Slice) {
        val strokeWidth = strokeWidth(size)
        val inset = strokeWidth / 2
        // The offset is half the difference of the two size values, so the two spans passed below
        // are always equal. For example, with 300 and 200 and thickness 25: stroke 25, inset 12.5,
        // offset 50, giving bounds 62.5, 12.5, 237.5, 187.5, and spans of 175 each.
        val offset = (w0.f_2.e(size) - w0.f_2.c(size)) / 2

        val rectSize = w0.d_2(
            inset + offset,
            inset,
            w0.f_2.e(size) - inset - offset,
            w0.f_2.c(size) - inset
        )

        // The single paint field is shared across calls, so the slice colour and stroke width are
        // passed again for every slice.
        paint.apply {
            p(slice.color)
            r(strokeWidth)
        }

        canvas.n(
            rectSize,
            startAngle,
            sweepAngle,
            false,
            paint
        )
    }

    /**
     * Thickness 25 with a smaller side of 200 gives 25/200*200 = 25; the allowed range yields 5%
     * to 50% of that side.
     */
    fun strokeWidth(size: Size): Float {
        return thickness / 200 * minOf(w0.f_2.e(size), w0.f_2.c(size))
    }
}
