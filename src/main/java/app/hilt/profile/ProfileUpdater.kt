/*
 * Reloads the profile by calling the view model's loadProfile.
 */
package app.hilt.profile

import com.solvirex.tacter.tft.sections.profile.ProfileViewModel

class ProfileUpdater(private val model: ProfileViewModel) {
    suspend fun update() {
        model.loadProfile()
    }
}
