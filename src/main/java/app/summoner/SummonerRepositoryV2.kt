/*
 * Exposes summoner lookup and profile linking as Result values. Linking first needs an id token,
 * then awaits a callback-based network call, and toResult maps each ApiResponse.
 */
package app.summoner

import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import app.auth2.SignInResult.SignInEvent
import app.state.ApiResponse
import app.tft.TFTSummonerV2 as TftSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlin.coroutines.suspendCoroutine

class SummonerRepositoryV2(
    private val networkSource: SummonerNetworkDataSourceV2,
    private val localSource: SummonerLocalDataSource,
    private val authTokenSource: AuthManager
) {

    suspend fun addSummonerProfile(
        summonerId: String
    ): Result<Unit> {
        // Linking needs the id token of the signed-in user.
        val token = (authTokenSource as FirebaseAuthManager).getIdToken()
        // Any sign-in event other than a token ends the call here, before a network request is
        // made.
        if (token !is SignInEvent.Token) {
            return Result.Error("Auth Token error.")
        }
        // Suspends until the callback resumes the continuation; the request carries the token
        // string and the summoner id.
        val response = suspendCoroutine<ApiResponse<Unit>> {
            networkSource.api.linkTftSummoner(
                token.token, summonerId
            ).enqueue(ProfileNetworkCallback(it))
        }
        return toResult(response)
    }

    suspend fun findSummonerByName(region: SummonerRegion, summonerName: String): Result<TftSummoner> {
        val response: ApiResponse<TftSummoner> = networkSource.findSummonerByName(region, summonerName)
        return toResult(response)
    }

    /**
     * Success keeps its data, while Error keeps only its ResourceError's message and drops the
     * error type.
     */
    fun <T : Any> toResult(response: ApiResponse<T>): Result<T> {
        return when (response) {
            is ApiResponse.Error -> Result.Error(response.error.message)
            is ApiResponse.Success -> Result.Success(response.data)
        }
    }
}
