/*
 * Builds a profile state with a filled header from a loaded user profile, keeping the previous
 * summoner entries but marking the list as loading again.
 */
package app.hilt.profile

import app.profile.UserProfile
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileState

class ProfileStateReducer(private val source: ProfileRepository.Result<UserProfile>,
                          private val state: ProfileState.Profile): (ProfileState) -> ProfileState {
    override fun invoke(vs: ProfileState): ProfileState {
        // source must be Result.Success.Profile; any other result makes this cast throw
        // ClassCastException.
        val profile = (source as ProfileRepository.Result.Success.Profile).profile
        return ProfileState.Profile(
            header = ProfileState.Header.Content(
                profile.username.orEmpty(),
                profile.isProMember
            ),
            ProfileState.SummonerList.Loading(
                summonerList = state.summonerList.summonerList
            )
        )
    }

}
