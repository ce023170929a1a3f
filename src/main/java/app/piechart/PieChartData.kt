/*
 * Holds pie slices, each a raw value and its drawing color.
 */
package app.piechart

import androidx.compose.ui.graphics.Color

data class PieChartData(val slices: List<Slice>) {
    data class Slice(val value: Float, val color: Color)
}
