/*
 * Fetches match data from the remote API by wrapping callback-based Retrofit calls in suspend
 * functions. Each function first gets an ID token from the auth provider and returns an error
 * without sending anything if no token comes back. It then enqueues the call and resumes the
 * coroutine once, from either onResponse or onFailure. Both functions map HTTP status codes onto
 * Resource variants the same way, so callers tell success, accepted, not-modified and error apart
 * without seeing Retrofit types.
 */
package app.matchlist

import app.matches.LOLSummonerMatchBodyDto as SummonerMatchesBody
import app.state.Resource
import app.state.ResourceError

import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import app.auth2.SignInResult
import com.solvirex.tacter.tft.lol.data.matchlist.dtos.LOLSummonerMatchListResponseDto
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import network.TftApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MatchRemoteDataSource(
    private val api: TftApiService,
    private val authProvider: AuthManager
) {

    suspend fun getSummonerMatchList(
        serverId: String,
        puuid: String?,
        size: String?
    ): Resource<List<String>> {
        // authProvider must be a FirebaseAuthManager; any other AuthManager makes this cast throw
        // ClassCastException before a request is built.
        val authTokenResult = (this.authProvider as FirebaseAuthManager).getIdToken()
        // Only a Token result yields a token; any other SignInResult ends the call early with an
        // error.
        val token = when (authTokenResult) {
            is SignInResult.SignInEvent.Token -> authTokenResult.token
            else -> {
                return Resource.Error(ResourceError.Message("Auth token error"))
            }
        }
        // The call is only built here; nothing goes over the network until enqueue below.
        val call = api.getLolMatchIds(serverId, puuid, size, token)

        // The coroutine stays suspended until a callback resumes the continuation, so no thread is
        // blocked while the request is in flight.
        return suspendCoroutine { continuation ->
            call.enqueue(object : Callback<List<String>> {

                override fun onResponse(
                    call: Call<List<String>>,
                    response: Response<List<String>>
                ) {
                    val body = response.body()
                    // 200 maps to Success, 202 to Accepted carrying the same list, 304 to
                    // NotModified with no data, 500 to a server error, and any other code, such as
                    // 404, to an unexpected-response error.
                    when (response.code()) {
                        200 -> {
                            // A 200 with no body is reported as an error, not as an empty list.
                            if (body != null) {
                                continuation.resume(Resource.Success(body))
                            } else {
                                continuation.resume(Resource.Error(ResourceError.Message("Empty response")))
                            }
                        }

                        202 -> {
                            if (body != null) {
                                continuation.resume(Resource.Accepted(body))
                            } else {
                                continuation.resume(Resource.Error(ResourceError.Message("Empty response")))
                            }
                        }

                        304 -> continuation.resume(Resource.NotModified)
                        500 -> continuation.resume(
                            Resource.Error(ResourceError.Message("Server error"))
                        )
                        else -> continuation.resume(
                            Resource.Error(ResourceError.Message("Unexpected response"))
                        )
                    }
                }

                // Network and conversion failures arrive here; the throwable's localized message,
                // or a fallback text when it has none, becomes the error.
                override fun onFailure(call: Call<List<String>>, t: Throwable) {
                    continuation.resume(
                        Resource.Error(
                            ResourceError.Message(
                                t.localizedMessage ?: "Unknown error"
                            )
                        )
                    )
                }
            })
        }
    }

    /**
     * Same flow as getSummonerMatchList, but sends the summoner id and match id list from body and
     * converts the response DTO into domain matches with toMatches.
     */
    suspend fun getSummonerMatches(body: SummonerMatchesBody): Resource<List<LOLSummonerMatch>> {
        val authTokenResult = (this.authProvider as FirebaseAuthManager).getIdToken()

        val token = when (authTokenResult) {
            is SignInResult.SignInEvent.Token -> authTokenResult.token
            else -> {
                return Resource.Error(ResourceError.Message("Auth token error"))
            }
        }
        val call = api.listLolSummonerMatches(body.summonerId, body.matchesList, token)

        return suspendCoroutine { continuation ->
            call.enqueue(object : Callback<LOLSummonerMatchListResponseDto> {
                override fun onResponse(
                    call: Call<LOLSummonerMatchListResponseDto>,
                    response: Response<LOLSummonerMatchListResponseDto>
                ) {
                    val matchListResponseDto = response.body()
                    when (response.code()) {
                        200 -> {
                            if (matchListResponseDto != null) {
                                continuation.resume(Resource.Success(matchListResponseDto.toMatches()))
                            } else {
                                continuation.resume(Resource.Error(ResourceError.Message("Empty response")))
                            }
                        }

                        202 -> {
                            if (matchListResponseDto != null) {
                                continuation.resume(Resource.Accepted(matchListResponseDto.toMatches()))
                            } else {
                                continuation.resume(Resource.Error(ResourceError.Message("Empty response")))
                            }
                        }

                        304 -> continuation.resume(Resource.NotModified)
                        500 -> continuation.resume(
                            Resource.Error(ResourceError.Message("Server error"))
                        )
                        else -> continuation.resume(
                            Resource.Error(ResourceError.Message("Unexpected response"))
                        )
                    }
                }

                override fun onFailure(call: Call<LOLSummonerMatchListResponseDto>, t: Throwable) {
                    continuation.resume(
                        Resource.Error(
                            ResourceError.Message(
                                t.localizedMessage ?: "Unknown error"
                            )
                        )
                    )
                }
            })
        }
    }
}
