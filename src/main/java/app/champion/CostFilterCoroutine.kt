/*
 * Loads all champions and publishes them grouped by cost in ascending order as a ByCost filter on
 * the view model. It posts Loading first, then Error if the repository result fails, or Loaded
 * with the grouped list if it succeeds.
 */
package app.champion

import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel.ViewState

internal class CostFilterCoroutine(private val model: ChampionListViewModel) {
    suspend fun invokeSuspend(): Unit {
        model.postViewState(ViewState.Loading)
        // groupBy keeps champions in repository order and groups in first-seen order, which the
        // sort then fixes; costs seen as 3, 1, 3 become group 1 followed by group 3.
        val result = model.repository.getAllChampions()
            .map { champions ->
                champions.map(::SelectableChampion)
                    .groupBy { it.champion.cost }
                    .toList()
                    .sortedWith(CostComparator())
            }

        result.fold(
            failure = { model.postViewState(ViewState.Error) },
            success = { model.postViewState(ViewState.Loaded(ChampionListViewModel.Filter.ByCost(it))) }
        )
    }

    private class CostComparator : Comparator<Pair<Int, List<SelectableChampion>>> {
        override fun compare(p0: Pair<Int, List<SelectableChampion>>, p1: Pair<Int, List<SelectableChampion>>): Int {
            // compareValues orders costs numerically, smallest first.
            return compareValues(p0.first, p1.first)
        }
    }
}
