/*
 * Draws an 8 dp rounded progress bar as two Boxes stacked in a BoxWithConstraints. The track spans
 * the available width, and the fill is drawn after it, so it sits on top from the start edge.
 */
package app.champion.view

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppColors

@Composable
internal fun proportionalBar(total: Int, progress: Int) {
    BoxWithConstraints {
        val width = maxWidth

        // Full-width track
        Box(
            modifier = Modifier
                .size(width, 8.dp)
                .background(
                    color = AppColors.palette03,
                    shape = RoundedCornerShape(100.dp)
                )
        )

        // Filled part, scaled by progress / total
        Box(
            modifier = Modifier
                .size(maxWidth / total * progress, 8.dp)
                .background(
                    color = AppColors.palette05,
                    shape = RoundedCornerShape(100.dp)
                )
        )
    }
}
