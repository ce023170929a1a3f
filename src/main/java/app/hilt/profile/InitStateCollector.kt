/*
 * Reacts to each collected authentication state: a logged-in state loads the profile, while
 * logged-out and still-loading states both send a sign-out event to the screen.
 */
package app.hilt.profile

import app.auth2.AuthState
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileEvent
import kotlinx.coroutines.flow.FlowCollector

class InitStateCollector(private val model: ProfileViewModel): FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        when (value) {
            is AuthState.Logged  -> { model.loadProfile() }
            is AuthState.LoggedOut, AuthState.Loading -> {
                model.sendEvent(ProfileEvent.SignOut)
            }
        }
    }
}
