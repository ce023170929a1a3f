/*
 * Renders a short label as bold 12sp text in the app font on a rounded pill, so one colour
 * argument styles both the text and its background.
 */
package app.champion.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppFonts

/**
 * The caller's modifier goes on the outer Box, so any size or margin the caller adds wraps the
 * whole pill.
 */
@Composable
fun ColoredText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Pill-shaped background in a translucent version of the text colour
    Box(
        modifier = modifier
            .background(color.copy(alpha = 0.2f), RoundedCornerShape(50))
    ) {
        // The Text's own 10dp by 4dp padding sets the pill's inner spacing, and
        // RoundedCornerShape(50) rounds each corner by half the pill's height.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 4.dp),
            style = TextStyle(
                color = color,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )
    }
}
