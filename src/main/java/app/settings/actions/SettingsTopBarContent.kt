/*
 * Draws the settings back arrow as a clickable image; each tap calls SettingsActions.onBackClick
 * through BackClickHandler.
 */
package app.settings.actions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.champion.view.PainterImage
import com.solvirex.tacter.tft.R

internal class SettingsTopBarContent(
    val actions: SettingsActions,
) {
    @Composable
    operator fun invoke() {
        val icClose = painterResource(id = R.drawable.ic_arrow_back)
        PainterImage(
            painter = icClose,
            modifier = Modifier.clickable(onClick =               BackClickHandler(
                actions
            )
            ))
    }
}
