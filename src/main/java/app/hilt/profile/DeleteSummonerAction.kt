package app.hilt.profile

import com.solvirex.tacter.tft.sections.profile.ProfileViewModel

suspend fun ProfileViewModel.deleteSummonerAction(summonerId: String, error: String) {
    // Only Success.Loading counts as a completed removal and refreshes; Error or any other result
    // reports the caller's message.
    when(profileRepository.removeSummonerProfile(summonerId)){
        is ProfileRepository.Result.Success.Loading -> refresh()
        else -> sendEvent(ProfileViewModel.ProfileEvent.DeleteSummonerError(error))
    }
}
