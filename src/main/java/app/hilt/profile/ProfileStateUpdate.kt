/*
 * A state reducer that builds a new Profile state from the given content, putting the header and
 * summoner list in their Loading forms while keeping the username, pro flag and existing list.
 */
package app.hilt.profile

import com.solvirex.tacter.tft.sections.profile.ProfileViewModel

class ProfileStateUpdate(
    val content: ProfileViewModel.ProfileState.Profile
) : (ProfileViewModel.ProfileState) -> ProfileViewModel.ProfileState {

    /**
     * The result depends only on content because the incoming state is not read, so applying it
     * twice gives the same value.
     */
    override fun invoke(state: ProfileViewModel.ProfileState): ProfileViewModel.ProfileState {
        val newHeader = content.header
        val newState = ProfileViewModel.ProfileState.Profile(
            header = ProfileViewModel.ProfileState.Header.Loading(
                username = newHeader.username,
                isProMember = newHeader.isProMember
            ),
            summonerList = ProfileViewModel.ProfileState.SummonerList.Loading(
                summonerList = content.summonerList.summonerList
            ),
        )
        return newState
    }
}
