package app.hilt.profile

import app.profile.UserProfile
import app.ui.util.toUserProfile
import network.TftApiService
import kotlin.coroutines.suspendCoroutine

class ProfileNetworkDataSource(
    private val api: TftApiService
) {
    /**
     * Any Exception becomes an Error result instead of propagating; a null message becomes
     * "Unknown error".
     */
    suspend fun getUserProfile(profileId: String): ProfileRepository.Result<UserProfile> = try {
        api.getUserProfile(profileId).run {
            ProfileRepository.Result.Success.Profile(this.toUserProfile())
        }
    } catch (e: Exception) {
        ProfileRepository.Result.Error(e.message ?: "Unknown error")
    }

    /**
     * Unlinks the summoner from the user: Loading once the server accepts it, else an Error with the
     * server's message.
     */
    suspend fun removeSummoner(token: String, summonerId: String): ProfileRepository.Result<Unit> =
        suspendCoroutine { continuation ->
            api.unlinkTftSummoner(token, summonerId).enqueue(ProfileNetworkCallback(continuation))
        }
}
