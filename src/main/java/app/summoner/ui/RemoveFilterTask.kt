package app.summoner.ui

import lol.stats.SearchSelection

/**
 * Clearing a filter is choosing no value for it, so every match passes that filter again.
 */
fun SummonerDetailsViewModel.removeFilter(filter: SearchSelection) {
    when (filter) {
        is SearchSelection.Champion -> onChampionFilterChanged(null)
        is SearchSelection.Match -> onMatchFilterChanged(null)
        is SearchSelection.Role -> onRoleFilterChanged(null)
    }
}
