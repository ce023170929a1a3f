/*
 * Removes a linked summoner through the repository, then logs the removal and updates the home
 * screen state. It acts only while uiState holds Content. The count subtracts one from summoners,
 * so summoners is treated as still holding the removed entry. With no summoners left, the state
 * becomes EmptySummoners and nothing is reloaded. Otherwise the selection moves off the removed
 * summoner and the linked list is reloaded.
 */
package app.lol.home

import analytics2.LolSummonerEvent
import app.state.Outcome
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel.SearchState
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel.UiState
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.flow.update

suspend fun LOLHomeViewModel.removeSummonerCoroutine(
    name: String,
    summonerId: String,
    region: SummonerRegion
) {
    // Any other state returns at once, so nothing is removed or tracked.
    val state = uiState.value as? UiState.Content ?: return

    // A Failure leaves the state unchanged and tracks nothing.
    when (val result = linkedSummonersRepository.removeLOLSummonerProfile(summonerName = name)) {

        is Outcome.Success -> {
            // For example, 3 summoners give a count of 2 after removal.
            val summonersAmount = summoners.size.dec()
            analyticsTracker.track(
                // name holds the id (the one removed and selected by), summonerId the name.
                LolSummonerEvent.DidRemoveOwnLolSummoner(
                    summonerId = name,
                    summonerName = summonerId,
                    region = region,
                    countAfter = summonersAmount
                )
            )
            // With exactly one summoner before removal, this leads to the empty state.
            if (summonersAmount == 0) {
                uiState.update {
                    // isProMember is read from the subscription holder at the moment the state
                    // changes.
                    UiState.EmptySummoners(
                        regionSelected = state.regionSelected,
                        torteTecState = SearchState.Idle,
                        isProMember = subscriptionStatusStateHolder.isConnected()
                    )
                }
            } else {
                // The removed summoner was selected: switch to another linked one
                if (state.selectedSummoner == name) {
                    uiState.update {
                        UiState.Content(
                            selectedSummoner = summoners.first { it != name },
                            regionSelected = state.regionSelected
                        )
                    }
                }
                // This runs after any selection switch, and null leaves the reload free to choose
                // the selection.
                getLinkedSummoners(selectedSummonerId = null)
            }
        }

        is Outcome.Failure -> Unit
    }
}
