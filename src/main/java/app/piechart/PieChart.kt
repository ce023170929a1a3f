/*
 * Draws a pie chart whose slices grow in from nothing: PieChart runs an Animatable from 0 to 1
 * each time the slice list changes and recomposes with its current value, and drawSlices lays the
 * slices end to end around the circle, leaving the drawing of each arc to the given Painter.
 */
package app.piechart

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import stroke.BorderPainter
import stroke.Painter

@Composable
fun drawSlices(
    pieChartData: PieChartData,
    modifier: Modifier,
    progress: Float,
    painter: Painter,
) {
    Canvas(modifier) {
        var startAngle = 0f
        pieChartData.slices.forEach { slice ->
            val total = pieChartData.slices.map { it.value }.sum()
            // Share of the full circle, scaled by the animation progress
            val sweepAngle = slice.value * progress * 360f / total

            painter.draw(
                scope = this,
                canvas = drawContext.canvas,
                size = size,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                slice = slice
            )

            // The next slice starts where this one ended; for example, values 1 and 3 at progress
            // 0.5 give sweeps of 45 and 135, covering half the circle.
            startAngle += sweepAngle
        }
    }
}

@Composable
fun PieChart(
    pieChartData: PieChartData,
    modifier: Modifier = Modifier,
    animationSpec: AnimationSpec<Float> = TweenSpec(durationMillis = 500),
    painter: Painter = BorderPainter()
) {
    // Keyed on the slice list, so a new list restarts progress at 0.
    val animatable = remember(pieChartData.slices) {
        Animatable(0f)
    }

    LaunchedEffect(pieChartData.slices) {
        animatable.animateTo(1f, animationSpec)
    }

    drawSlices(
        pieChartData,
        modifier,
        animatable.value,
        painter
    )
}
