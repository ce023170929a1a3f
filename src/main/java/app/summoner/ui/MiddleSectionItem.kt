/*
 * Wraps a match selection and its click and long-click callbacks so that a lazy list item can
 * render the match filter by invoking this object.
 */
package app.summoner.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import lol.stats.SearchSelection

class MiddleSectionItem(
    private val section: SearchSelection.Match,
    private val onClick: (SearchSelection) -> Unit,
    private val onLongClick: (SearchSelection) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        showMatchFilter(section, onClick, onLongClick)
    }
}
