/*
 * Renders the menu entry at a lazy-list index as a section item and forwards clicks; unlike game
 * rows, no selected state is passed.
 */
package app.drawer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class GameTabsContent(
   val items: List<GameMenuEntry.MenuEntry>,
   val onClick: (GameMenuEntry) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        sectionItem(
            section = items[index],
            itemCallback = onClick
        )
    }
}
