package app.summoner.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.SummaryItemsContent(
    listItems: List<SummonerDetailsViewModel.ListItem>,
    index: Int,
    onMatchClick: (String) -> Unit
) {
    // index must be within listItems. Each row is either a date header or a match.
    when (val item = listItems[index]) {
        is SummonerDetailsViewModel.ListItem.DateHeader -> {
            showMatchDate(item)
        }

        is SummonerDetailsViewModel.ListItem.MatchItem -> {
            MatchDetails(item.match, onMatchClick)
        }
    }
}
