/*
 * Composable lazy-list item renderer that draws a SummonerItem for items[index] with the shared
 * click and long-click handlers; index must lie within items.
 */
package app.lol.players

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.lol.model.Summoner

class ItemsContent(
    val items: List<Summoner>,
    val onClick: (Summoner) -> Unit,
    val onLongClick: (Summoner) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        SummonerItem(items[index], onClick, onLongClick)
    }
}
