package app.hilt.profile

import app.profile.model.UserProfile
import app.ui.util.toUserProfile
import network.TftApiService

class ProfileNetworkDataSource(
    private val api: TftApiService
) {
    /**
     * Any Exception becomes an Error result instead of propagating; a null message becomes
     * "Unknown error".
     */
    suspend fun getUserProfile(profileId: String): ProfileRepository.Result<UserProfile> = try {
        api.getUserProfile(profileId).run {
            ProfileRepository.Result.Success.Data(this.toUserProfile())
        }
    } catch (e: Exception) {
        ProfileRepository.Result.Error(e.message ?: "Unknown error")
    }
}
