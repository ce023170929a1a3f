/*
 * Builds the lazy list for the summoner screen in a fixed order: an optional profile header, one
 * row per match-list entry, then a footer.
 */
package app.summoner.ui

import androidx.compose.foundation.lazy.LazyListScope
import lol.stats.SearchSelection as MatchFilter

internal fun LazyListScope.SummonerDetailsLazyContent(
    state: SummonerDetailsViewModel.State.Content,
    onFilterSelected: (MatchFilter) -> Unit,
    onFilterCleared: (MatchFilter) -> Unit,
    onArrowClick: (() -> Unit)?,
    onMatchClick: (String) -> Unit,
    onRetry: () -> Unit
) {
    // The header dereferences the profile with !!, so it is added only when one exists.
    if (state.summoner.summoner != null) {
        item {
            SummonerHeaderItemContent(
                state = state,
                onFilterSelected = onFilterSelected,
                onFilterCleared = onFilterCleared,
                onArrowClick = onArrowClick
            )
        }
    }

    val listItems: List<SummonerDetailsViewModel.ListItem> = state.matchListState.matchList

    // Each row gets the same list plus its index, so the row count always equals listItems.size.
    items(listItems.size) { index ->
        SummaryItemsContent(
            listItems = listItems,
            index = index,
            onMatchClick = onMatchClick
        )
    }

    // The footer with the retry action is left out while loading.
    if (!state.isLoading) {
        item {
            FooterItemContent(
                onRetry = onRetry
            )
        }
    }

}
