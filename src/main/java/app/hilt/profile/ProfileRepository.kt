package app.hilt.profile

import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import app.auth2.SignInResult
import app.state.fetchWithRetry
import app.summoner.SummonerLocalDataSource
import app.summoner.SummonerNetworkDataSourceV2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.profile.UserProfile
import app.profile.SummonerListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.tft.TFTSummonerV2 as TftSummoner

class ProfileRepository(
    private val api: ProfileNetworkDataSource,
    private val localSource: SummonerNetworkDataSourceV2,
    private val summonerStore: SummonerLocalDataSource,
    private val authTokenProvider: AuthManager,
) {

    /**
     * Success covers both Loading and Profile, so callers must match the subtype, not just
     * Success.
     */
    sealed class Result<out T> {
        data class Error<out T>(val message: String) : Result<T>()

        sealed class Success<out T> : Result<T>() {
            object Loading : Success<Nothing>()
            data class Profile(val profile: UserProfile) : Success<UserProfile>()

        }
    }

    suspend fun getUserProfile(): Result<UserProfile> {
        val tokenEvent =
            (authTokenProvider as FirebaseAuthManager).getIdToken()
        return if (tokenEvent is SignInResult.SignInEvent.Token) {
            api.getUserProfile(tokenEvent.token)
        } else {
            // Any sign-in event other than Token becomes an Error, and no network call is made.
            Result.Error("Auth Token error.")
        }
    }

    suspend fun removeSummonerProfile(summonerId: String): Result<Unit> {
        val tokenEvent = (authTokenProvider as FirebaseAuthManager).getIdToken()
        return if (tokenEvent is SignInResult.SignInEvent.Token) {
            api.removeSummoner(tokenEvent.token, summonerId)
        } else {
            Result.Error("Auth Token error.")
        }
    }

    /**
     * Duplicate ids are fetched again. If a fetch throws, coroutineScope rethrows and the
     * remaining ids are never polled.
     */
    suspend fun requestSummonersPolling(hashSet: List<String>) {
        // Each summoner is polled in its own scope, one after another
        hashSet.forEach { element ->
            coroutineScope {
                // The empty collect only drives the flow; each result is stored by addSummoner
                // inside fetchWithRetry.
                launch {
                    (localSource::fetchSummoner)
                        .fetchWithRetry(element) { summoner ->
                            summonerStore.addSummoner(summoner)
                        }
                        .collect { }
                }
            }
        }
    }

    /**
     * The linked summoners as stored locally, one row each, emitted again whenever polling stores
     * a summoner.
     */
    fun observeSummoners(summonerIds: List<String>): Flow<List<SummonerListItem>> =
        summonerStore.findSummonersById(summonerIds).map { summoners ->
            summoners.map { SummonerListItem.Summoner(it) }
        }

    /**
     * One linked summoner as stored locally; emits again when it or its matches change, and
     * waits while it is not stored yet.
     */
    fun getSummoner(summonerId: String): Flow<TftSummoner> =
        summonerStore.findSummonerById(summonerId).filterNotNull()

    /**
     * The linked summoners that are stored locally, always as a Success.
     */
    fun getLinkedSummoners(summonerIds: List<String>): Flow<app.summoner.Result<List<TftSummoner>>> =
        summonerStore.findSummonersById(summonerIds).map { app.summoner.Result.Success(it) }
}
