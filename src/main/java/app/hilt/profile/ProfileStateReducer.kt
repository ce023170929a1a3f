package app.hilt.profile

import app.profile.UserProfile
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileState

class ProfileStateReducer(private val source: ProfileRepository.Result<UserProfile>,
                          private val state: ProfileState.Content): (ProfileState) -> ProfileState {
    override fun invoke(vs: ProfileState): ProfileState {
        // Precondition: source must be a Success.ProfileResult, or this cast throws.
        val profile = (source as ProfileRepository.Result.Success.ProfileResult).profile
        // The fetched profile fills the header, and earlier summoners stay visible but marked as
        // loading.
        return ProfileState.Content(
            header = ProfileState.Header.ContentHeader(
                profile.name,
                profile.icon
            ),
            ProfileState.SummonerList.LoadingSummonerList(
                summonerList = state.summonerList.summonerList
            )
        )
    }

}
