/*
 * A function object that passes a picked filter option to the fragment's view model. A match
 * selection becomes a queue-type filter and a role selection becomes a role filter, each parsed
 * from the option's value. Every other selection kind is ignored.
 */
package app.summoner.ui

import app.lol.model.QueueType
import com.solvirex.tacter.tft.lol.model.Role
import com.solvirex.tacter.tft.lol.sections.summoner.LOLSummonerDetailsFragment
import lol.stats.LOLFilterOption as FilterOption
import lol.stats.SearchSelection

class SummonerOptionClickHandler(
    private val kind: SearchSelection,
    private val fragment: LOLSummonerDetailsFragment
) : (FilterOption) -> Unit {
    override fun invoke(filter: FilterOption) {
        if (kind is SearchSelection.Match)
            fragment.viewModel.onMatchFilterChanged(QueueType.fromValue(filter.value))
        else if (kind is SearchSelection.Role)
            fragment.viewModel.onRoleFilterChanged(Role.fromValue(filter.value))
    }
}
