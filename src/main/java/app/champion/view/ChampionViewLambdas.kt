/*
 * Holds two reusable composable lambdas for the champion view: a search hint drawn in the app font
 * at 15sp with weight 500, and an empty full-width box 48dp tall with a 2dp rounded outline used
 * as a placeholder. The placeholder's AnimatedVisibilityScope receiver lets it be passed directly
 * as AnimatedVisibility content.
 */
package app.champion.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts

internal object ChampionViewLambdas {
    /**
     * Reads the hint from string resources at composition time, so the text follows the current
     * locale.
     */
    val searchHint: @Composable () -> Unit = {
        val hint = stringResource(com.solvirex.tacter.tft.R.string.TorteTecHint)
        Text(
            text = hint,
            style = TextStyle(
                color = AppColors.palette32,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
                fontFamily = AppFonts.fontFamily
            )
        )
    }
    val outlinedPlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().height(48.dp)
                .border(2.dp, AppColors.inputOutline, RoundedCornerShape(8.dp))
        )
    }
}
