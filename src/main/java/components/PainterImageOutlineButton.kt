package components

import androidx.compose.runtime.Composable
import app.champion.view.AnimatedMenuIcon

/**
 * The top bar's menu button where the summoner screen sits inside the LoL home: its callers hand
 * it the menu's open state and the menu toggle, so it shows the animated menu icon.
 */
@Composable
fun PainterImageOutlineButton(isSelected: Boolean, onClick: () -> Unit) {
    AnimatedMenuIcon(isSelected, onClick)
}
