/*
 * Puts the profile into Loading, then passes every authentication state the repository emits to
 * InitStateCollector.
 */
package app.hilt.profile

import com.solvirex.tacter.tft.sections.profile.ProfileViewModel
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel.ProfileState

class ProfileInitializer(private val model: ProfileViewModel) {
    suspend fun initialize() {
        model.mutableState.value = ProfileState.Loading
        // collect suspends until the flow completes, so initialize does not return before then.
        model.authRepository.authState.collect(InitStateCollector(model))
    }
}
