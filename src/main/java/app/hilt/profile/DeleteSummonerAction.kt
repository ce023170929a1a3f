/*
 * Removes a linked summoner through the repository, then either refreshes the profile or sends the
 * caller's error text as an event; the class lets the removal be launched as a coroutine block.
 */
package app.hilt.profile

import com.solvirex.tacter.tft.sections.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ProfileViewModel.deleteSummonerAction(summonerId: String, error: String) {
    // Only a Loading result refreshes; every other result, Error included, sends
    // DeleteSummonerError with the given text.
    when(profileRepository.removeSummonerProfile(summonerId)){
        is ProfileRepository.Result.Success.Loading -> refresh()
        else -> sendEvent(ProfileViewModel.ProfileEvent.DeleteSummonerError(error))
    }
}

/**
 * The block the Java delete listener launches as a class: runs the function above.
 */
class DeleteSummonerAction(
    private val viewModel: ProfileViewModel,
    private val summonerId: String,
    private val error: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteSummonerAction(summonerId, error)
}
