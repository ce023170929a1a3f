package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts
import com.solvirex.tacter.tft.R

/**
 * Composable lambdas used by the sections activity.
 */
internal object SectionsComposables {

    /**
     * Empty content.
     */
    val placeholderContent: @Composable () -> Unit = {}

    /**
     * Empty content.
     */
    val emptyContentSlot: @Composable () -> Unit = {}

    /**
     * Displays the game name
     */
    val gameNameContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.GameName_LOL),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Declare top bar title for the app
     */
    val tacterTopBarTitle: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.TacterPROCaption),
            modifier = Modifier.padding(end = 14.dp),
            style = TextStyle(
                color = AppColors.getPalette05,
                fontWeight = FontWeight.Bold,
                fontSize = 15.sp,
                fontFamily = AppFonts.fontFamily
            )
        )
    }

}
