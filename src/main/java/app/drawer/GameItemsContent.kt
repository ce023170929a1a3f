/*
 * Renders the game entry at a given lazy-list index as a game row. The row is marked selected when
 * that entry equals the current screen, and clicks go to onClick.
 */
package app.drawer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class GameItemsContent(
   val items: List<GameMenuEntry.GameEntry>,
   private val currentScreen: GameMenuEntry,
   val onClick: (GameMenuEntry) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        gameItem(
            selected = currentScreen == item,
            game = item,
            itemCallback = onClick
        )
    }
}
