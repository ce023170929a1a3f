/*
 * Provides two full-width, 48dp-tall buttons with 8dp corners and bold, centred 15sp text.
 * TextButton has palette05 text and border on a palette01 fill. ToggleTextButton has a palette05
 * fill with no border, and its enabled state follows selected.
 */
package app.champion.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts

@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, and the 16dp padding is applied after fillMaxWidth, so
    // the visible button is 32dp narrower than its slot.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, AppColors.palette05),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.palette01),
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = AppColors.palette05,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

// When not selected the button is disabled and its text is dimmed; the background stays the same.
@Composable
fun ToggleTextButton(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    onClick: () -> Unit
) {
    val textColor = if (selected) {
        AppColors.palette01
    } else {
        AppColors.palette02
    }

    // Because enabled follows selected, onClick fires only while the button is selected, and the
    // matching disabledBackgroundColor keeps Material from dimming the fill.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        enabled = selected,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.palette05,
            disabledBackgroundColor = AppColors.palette05
        ),
    ) {
        // The colour set in TextStyle overrides the button's content colour, so textColor alone
        // controls the dimming.
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}
