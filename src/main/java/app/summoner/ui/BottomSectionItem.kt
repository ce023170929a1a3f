/*
 * Wraps a role selection and its click and long-click callbacks so that a lazy list item can
 * render the role filter by calling this object.
 */
package app.summoner.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import lol.stats.SearchSelection

class BottomSectionItem(
    private val section: SearchSelection.Role,
    private val onClick: (SearchSelection) -> Unit,
    private val onLongClick: (SearchSelection) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        roleFilter(section, onClick, onLongClick)
    }
}
