/*
 * A single-method interface through which a pie chart slice is drawn, given a size, two angles and
 * the slice.
 */
package stroke

import androidx.compose.ui.geometry.Size
import app.piechart.PieChartData
import x0.n_2
import z0.f_2

interface Painter {
    fun draw(scope: f_2, canvas: n_2, size: Size, startAngle: Float, sweepAngle: Float, slice: PieChartData.Slice)
}
