package app.lol.players

import app.lol.model.Summoner
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the collected favorites as content, or the empty state when there are none.
 */
class PlayersCollector(
    val viewModel: LOLPlayersViewModel
) : FlowCollector<List<Summoner>?>{
    override suspend fun emit(value: List<Summoner>?) {
        // A null list and an empty list both show the empty state.
        if (value != null && value.isNotEmpty()){
            // The saved region is read again on every emission.
            viewModel.state.value = LOLPlayersViewModel.ViewState.Content(value,viewModel.savedRegionGetter.getRegion())
        }
        else {
            viewModel.state.value = LOLPlayersViewModel.ViewState.Empty(viewModel.savedRegionGetter.getRegion())
        }
    }
}
