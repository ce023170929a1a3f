/*
 * Replaces the summoner list with the loaded entries plus one trailing placeholder, keeping the
 * header of the given Profile state.
 */
package app.hilt.profile

import app.profile.SummonerListItem
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileState

class SummonerListUpdate(
    private val content: ProfileState.Profile,
    private val model: ProfileViewModel,
    private val list: List<SummonerListItem.Summoner>
) : (ProfileState) -> ProfileState {
    override fun invoke(vs: ProfileState): ProfileState {
        val items = list.toMutableList<SummonerListItem>()
        // Trailing placeholder: empty state when there are no summoners, loading otherwise
        items.add(if (items.size == 0) SummonerListItem.Placeholder.Empty else SummonerListItem.Placeholder.Loading)

        val content = content
        val contentSummonerList = ProfileState.SummonerList.Content(items)

        val newState = ProfileState.Profile(
            header = content.header,
            summonerList = contentSummonerList
        )
        return newState
    }
}
