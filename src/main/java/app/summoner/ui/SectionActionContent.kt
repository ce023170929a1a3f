/*
 * Chooses the section's action button: a favorite-state outline button driven by onTap when a
 * trailing action exists, otherwise a back button wired to onBackClick.
 */
package app.summoner.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.champion.view.backButton as BackButton
import components.PainterImageOutlineButton

@Composable
internal fun SectionActionContent(
    trailingAction: (() -> Unit)?,
    isFavorite: Boolean,
    onTap: () -> Unit,
    onBackClick: () -> Unit
) {
    if (trailingAction != null) {
        PainterImageOutlineButton(
            isFavorite,
            remember(onTap) { ClickActionAdapter(onTap) }
        )
    } else {
        BackButton(
            remember(onBackClick) { LongClickActionAdapter(onBackClick) }
        )
    }
}
