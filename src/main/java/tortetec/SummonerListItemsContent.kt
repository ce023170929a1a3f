/*
 * Holds a summoner list and its callbacks so that a lazy list can call invoke once per index. Each
 * call passes the shared isFavorite flag and the same three callbacks to SummonerItemWithActions.
 */
package tortetec

import app.lol.model.Summoner
import app.theme2.AppColors
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchScreen
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

/**
 * Content of one row in the summoner list: the summoner item followed by a divider.
 */
class SummonerListItemsContent(
    val items: List<Summoner>,
    val isFavorite: Boolean,
    val onSelect: (Summoner, LolSearchScreen) -> Unit,
    val onRemove: (Summoner) -> Unit,
    val onAction: (Summoner) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or List.get throws
        // IndexOutOfBoundsException.
        val summoner = items[index]
        // The third argument is passed as true for every row.
        SummonerItemWithActions(
            summoner,
            isFavorite,
            true,
            onSelect,
            onRemove,
            onAction,
        )

        Divider(
            color = AppColors.palette03,
        )
    }
}
