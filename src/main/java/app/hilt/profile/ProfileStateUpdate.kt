package app.hilt.profile

import com.solvirex.tacter.tft.sections.profile.ProfileViewModel

class ProfileStateUpdate(
    val content: ProfileViewModel.ProfileState.Content
) : (ProfileViewModel.ProfileState) -> ProfileViewModel.ProfileState {

    /**
     * The incoming state is ignored. Header and list switch to loading variants that keep display
     * name, pro flag and the previous result.
     */
    override fun invoke(state: ProfileViewModel.ProfileState): ProfileViewModel.ProfileState {
        val newHeader = content.header
        val newState = ProfileViewModel.ProfileState.Content(
            header = ProfileViewModel.ProfileState.Header.LoadingHeader(
                displayName = newHeader.displayName,
                isPro = newHeader.isPro
            ),
            summonerList = ProfileViewModel.ProfileState.SummonerList.LoadingSummonerList(
                result = content.summonerList.result
            ),
        )
        return newState
    }
}
