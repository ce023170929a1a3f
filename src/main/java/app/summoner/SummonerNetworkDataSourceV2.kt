package app.summoner

import app.profile.UserProfile
import app.state.ApiResponse
import app.state.Resource
import app.state.ResourceError
import app.tft.TFTSummonerV2 as TftSummoner
import app.ui.util.toTftSummoner
import app.ui.util.toUserProfile
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTSummonerV2Dto
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import network.TftApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Retrofit Api, handles network layer using coroutines.
 */
class SummonerNetworkDataSourceV2(
    val api: TftApiService
) {
    /**
     * Just fetches user by ID
     *
     * @param summonerId  the id of the user
     *
     * @return [Resource] with the summoner, its status or error info
     */
    suspend fun fetchSummoner(summonerId: String) = suspendCoroutine<Resource<TftSummoner>> {
        // The request runs off the caller's thread; the coroutine stays suspended until
        // SummonerCallback resumes it, and each callback path resumes at most once.
        api.getTftSummonerById(summonerId).enqueue(
            SummonerCallback(
                it
            )
        )
    }

    /**
     * Finds a TFT user using their summoner name and corresponding region.
     */
    suspend fun findSummonerByName(
        region: SummonerRegion,
        summonerName: String
    ): ApiResponse<TftSummoner> {
        // Any exception thrown by the call becomes an Error holding its message, or "Unknown
        // Error" when that message is null.
        return try {
            val summonerDto: TFTSummonerV2Dto =
                api.getTftSummonerByName(region.value, summonerName)
            ApiResponse.Success(summonerDto.toTftSummoner())
        } catch (throwable: Exception) {
            ApiResponse.Error(ResourceError.Generic(throwable.message ?: "Unknown Error"))
        }
    }

    suspend fun getUserProfile(
        username: String
    ): ApiResponse<UserProfile> {
        return try {
            val stats = api.getUserProfile(username)
            ApiResponse.Success(stats.toUserProfile())
        } catch (throwable: Exception) {
            ApiResponse.Error(
                ResourceError.Generic(throwable.message ?: "Unknown error")
            )
        }
    }
    /**
     * Handles the data processing of network request. e.g. parse response
     */
    private class SummonerCallback(
        private val continuation: Continuation<Resource<TftSummoner>>
    ) : Callback<TFTSummonerV2Dto> {
        override fun onResponse(
            call: Call<TFTSummonerV2Dto>,
            response: Response<TFTSummonerV2Dto>
        ) {
            val summonerDTO = response.body()
            // 200 and 202 resume with a summoner when a body was parsed, 304 with NotModified, and
            // every other case resumes with an Error.
            when (response.code()) {
                // Http 200
                200 -> {
                    if (summonerDTO != null) continuation.resume(Resource.Success(summonerDTO.toTftSummoner()))
                    else continuation.resume(Resource.Error(ResourceError.Generic("Empty response body")))
                }
                // A 202 still carries a summoner, so it is returned as Pending instead of Success.
                202 -> {
                    if (summonerDTO != null) continuation.resume(Resource.Pending(summonerDTO.toTftSummoner()))
                    else continuation.resume(Resource.Error(ResourceError.Generic("Empty response body")))
                }
                304 -> continuation.resume(Resource.NotModified)
                else -> continuation.resume(Resource.Error(ResourceError.Generic("HTTP error ${response.code()}")))
            }

        }

        /**
         * Retrofit passes every HTTP status to onResponse, so this path only sees transport or
         * conversion failures.
         */
        override fun onFailure(call: Call<TFTSummonerV2Dto>, t: Throwable) {
            // http error, no connection, etc.
            continuation.resume(Resource.Error(ResourceError.Generic(t.localizedMessage ?: "Unknown error")))
        }
    }
}
