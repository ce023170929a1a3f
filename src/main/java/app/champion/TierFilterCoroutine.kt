/*
 * Loads all champions and publishes them grouped by tier as a ByTier filter. It follows the same
 * Loading, then Error or Loaded sequence as the cost filter, with groups ordered by each tier's
 * index.
 */
package app.champion

import com.solvirex.tacter.tft.model.Tier
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel.ViewState

internal class TierFilterCoroutine(private val model: ChampionListViewModel) {
    suspend fun invokeSuspend(): Unit {
        model.postViewState(ViewState.Loading)
        // Groups come out in first-seen tier order before sorting; the repository result stays
        // wrapped until fold picks the failure or success branch.
        val result = model.repository.getAllChampions()
            .map { champions ->
                champions.map { SelectableChampion(it) }
                    .groupBy { it.champion.tier }
                    .toList()
                    .sortedWith(TierComparator())
            }

        result.fold(
            failure = { model.postViewState(ViewState.Error) },
            success = { model.postViewState(ViewState.Loaded(ChampionListViewModel.Filter.ByTier(it))) }
        )
    }

    private class TierComparator : Comparator<Pair<Tier, List<SelectableChampion>>> {
        override fun compare(p0: Pair<Tier, List<SelectableChampion>>, p1: Pair<Tier, List<SelectableChampion>>): Int {
            // Sorting uses the tier's index rather than the Tier value itself, so indices 2, 0, 1
            // come out as 0, 1, 2; tiers with equal indices keep their first-seen order because
            // sortedWith is stable.
            return compareValues(p0.first.index, p1.first.index)
        }
    }
}
