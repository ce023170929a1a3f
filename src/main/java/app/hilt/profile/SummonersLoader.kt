/*
 * Turns a summoner fetch outcome into list items and applies them to the profile state through
 * SummonerListUpdate.
 */
package app.hilt.profile

import app.state.Outcome
import app.tft.TFTSummonerV2 as TftSummoner
import app.profile.SummonerListItem
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileState

class SummonersLoader(private val model: ProfileViewModel) {
    fun load(summoners: Outcome<List<TftSummoner>>) {
        // Only a Success changes state; any other outcome is ignored and the current state is
        // kept.
        when (summoners) {
            is Outcome.Success -> {
                val data = summoners.data
                val list = data.map { SummonerListItem.Summoner(
                    it
                ) }

                val state = model.state

                (state as? ProfileState.Profile)?.run {
                    model.updateState(SummonerListUpdate(this, model, list))
                }


            }

            else -> {}
        }
    }
}
