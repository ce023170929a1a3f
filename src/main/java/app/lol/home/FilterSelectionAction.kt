/*
 * Turns a chosen filter option into a view-model update. For a Match selection the option value is
 * parsed as a QueueType, for a Role selection it is parsed as a Role, and any other selection is
 * ignored.
 */
package app.lol.home

import app.lol.model.QueueType
import app.summoner.ui.SummonerDetailsViewModel
import com.solvirex.tacter.tft.lol.model.Role
import lol.stats.LOLFilterOption as FilterOption
import lol.stats.SearchSelection

class FilterSelectionAction(
    private val selection: SearchSelection,
    private val viewModel: SummonerDetailsViewModel,
) : (FilterOption) -> Unit {
    override fun invoke(option: FilterOption) {
        if (selection is SearchSelection.Match) {
            viewModel.onMatchFilterChanged(QueueType.fromValue(option.value))
        } else if (selection is SearchSelection.Role) {
            viewModel.onRoleFilterChanged(Role.fromValue(option.value))
        }
    }
}
