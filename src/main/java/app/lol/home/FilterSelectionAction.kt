package app.lol.home

import app.lol.model.QueueType
import app.summoner.ui.SummonerDetailsViewModel
import com.solvirex.tacter.tft.lol.model.Role
import lol.stats.FilterOption
import lol.stats.SearchSelection

class FilterSelectionAction(
    private val selection: SearchSelection,
    private val viewModel: SummonerDetailsViewModel,
) : (FilterOption) -> Unit {
    /**
     * The option id is parsed as a queue or a role depending on the selection kind. Any other kind
     * ignores the click.
     */
    override fun invoke(option: FilterOption) {
        if (selection is SearchSelection.Queue) {
            viewModel.selectQueue(QueueType.fromId(option.id))
        } else if (selection is SearchSelection.Role) {
            viewModel.selectRole(Role.fromId(option.id))
        }
    }
}
