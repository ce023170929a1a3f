/*
 * Draws one row of the match list, picked by index: date separators go to showMatchDate and
 * matches to MatchDetails with the click callback.
 */
package app.summoner.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.SummaryItemsContent(
    listItems: List<SummonerDetailsViewModel.ListItem>,
    index: Int,
    onMatchClick: (String) -> Unit
) {
    // An index outside listItems throws IndexOutOfBoundsException.
    when (val item = listItems[index]) {
        is SummonerDetailsViewModel.ListItem.Date -> {
            showMatchDate(item, i0.g_2(currentComposer), 0)
        }

        is SummonerDetailsViewModel.ListItem.Match -> {
            MatchDetails(item.data, onMatchClick)
        }
    }
}
