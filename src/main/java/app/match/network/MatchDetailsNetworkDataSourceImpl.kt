/*
 * Fetches TFT user profiles and match details from TftApiService and returns each outcome as a
 * result value instead of throwing. getUserProfile calls the API as a suspend function and turns
 * any exception into ApiResponse.Error. getMatchDetails turns Retrofit's callback-based call into
 * a suspend call: it suspends until MatchDetailsCallback resumes the coroutine with a Resource.
 */
package app.match.network

import app.ui.util.toUserProfile
import app.state.ApiResponse
import app.state.Resource
import app.state.ResourceError
import app.tft.TFTMatch as TftMatch
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchDetailsResponseDto
import app.profile.UserProfile
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.TftApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatchDetailsNetworkDataSourceImpl constructor(
    private val api: TftApiService,
) : MatchDetailsApi {
    override suspend fun getUserProfile(userId: String): ApiResponse<UserProfile> {
        return try {
            val rankedInfo = api.getUserProfile(userId)
            ApiResponse.Success(rankedInfo.toUserProfile())
        } catch (e: Exception) {
            // An exception with no message is reported as "Unknown error".
            ApiResponse.Error(ResourceError.Message(e.message ?: "Unknown error"))
        }
    }

    override suspend fun getMatchDetails(matchId: String): Resource<TftMatch> {
        // enqueue runs the request off the calling thread, and the coroutine stays suspended until
        // onResponse or onFailure resumes it.
        return suspendCoroutine { co ->
            api.getTftMatch(matchId).enqueue(MatchDetailsCallback(co))
        }
    }

    class MatchDetailsCallback(
        private val continuation: Continuation<Resource<TftMatch>>,
    ) : Callback<TFTMatchDetailsResponseDto> {
        override fun onResponse(
            call: Call<TFTMatchDetailsResponseDto>,
            response: Response<TFTMatchDetailsResponseDto>,
        ) {
            val body = response.body()
            // Only 200, 202 and 304 are treated as non-errors. Any other status becomes an Error
            // whose message is the code; for example, 404 gives "404".
            when (val code = response.code()) {
                // A 202 with a body maps to Accepted and a 200 with a body maps to Success. Either
                // one with a null body falls through to an Error carrying the status code.
                HttpURLConnection.HTTP_ACCEPTED -> {
                    body?.let {
                        continuation.resume(Resource.Accepted(it.toTftMatch()))
                    } ?: continuation.resume(Resource.Error(error = ResourceError.Message(code.toString())))
                }
                HttpURLConnection.HTTP_OK -> {
                    body?.run {
                        continuation.resume(Resource.Success(data = toTftMatch()))
                    } ?: continuation.resume(Resource.Error(error = ResourceError.Message(code.toString())))
                }
                HttpURLConnection.HTTP_NOT_MODIFIED -> continuation.resume(Resource.NotModified)
                else -> {
                    continuation.resume(Resource.Error(error = ResourceError.Message(code.toString())))
                }
            }
        }

        /**
         * Reached when no HTTP response arrives. The error uses the throwable's localized message,
         * or "Unknown error" if that is null.
         */
        override fun onFailure(call: Call<TFTMatchDetailsResponseDto>, t: Throwable) {
            continuation.resume(Resource.Error(error = ResourceError.Message(t.localizedMessage ?: "Unknown error")))
        }
    }
}
