/*
 * Draws a coloured area that fills its parent with a 20dp spinner in the centre. The fill colour
 * can be chosen, but the spinner is fixed to palette05.
 */
package app.champion.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.AppColors

// Fills the available space with the given colour and shows a small progress indicator in the centre
@Composable
fun ColoredDivider(
    color: Color = AppColors.palette01
) {
    // fillMaxSize takes all the space the parent allows, and there is no modifier parameter, so
    // the parent layout alone sets the size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = AppColors.palette05
        )
    }
}
