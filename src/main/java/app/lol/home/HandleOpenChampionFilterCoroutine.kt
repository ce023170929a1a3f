/*
 * Suspending callback that passes the tapped champion straight to the details view model as its
 * new champion filter.
 */
package app.lol.home

import app.lol.model.LOLChampion
import app.summoner.ui.SummonerDetailsViewModel

class HandleOpenChampionFilterCoroutine(
    private val viewModel: SummonerDetailsViewModel,
) : suspend (LOLChampion) -> Unit {
    override suspend fun invoke(champion: LOLChampion) {
        viewModel.onChampionFilterChanged(champion)
    }
}
