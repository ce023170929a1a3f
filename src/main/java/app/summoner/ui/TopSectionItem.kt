/*
 * Wraps a champion selection and its click and long-click callbacks so that a lazy list item can
 * render the champion filter by invoking this object.
 */
package app.summoner.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import lol.stats.SearchSelection

class TopSectionItem(
    private val section: SearchSelection.Champion,
    private val onClick: (SearchSelection) -> Unit,
    private val onLongClick: (SearchSelection) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        championFilterItem(section, onClick, onLongClick)
    }
}
