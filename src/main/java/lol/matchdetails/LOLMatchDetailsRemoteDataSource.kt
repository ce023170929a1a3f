/*
 * Fetches one match's details over the network and turns the HTTP outcome into a Resource. It
 * reads an ID token from the auth manager first. It then bridges Retrofit's enqueued callback into
 * the suspend function, so callers get one result: Success, Pending, NotModified or Error.
 */
package lol.matchdetails

import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import app.auth2.SignInResult
import app.lol.model.LOLMatchDetail
import app.state.Resource
import app.state.ResourceError
import com.solvirex.tacter.tft.lol.data.matchdetails.dtos.LOLMatchDetailDto
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mapping.toLolMatchDetail
import network.TftApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LOLMatchDetailsRemoteDataSource @Inject constructor(
    private val api: TftApiService,
    private val authManager: AuthManager,
) {
    suspend fun getMatchDetails(matchId: String): Resource<LOLMatchDetail?> {
        // The injected AuthManager must be a FirebaseAuthManager. Any token result other than
        // Token returns an Error from getMatchDetails at once, so no request is sent.
        val token =
            (authManager as FirebaseAuthManager).getIdToken().let { tokenResponse ->
                if (tokenResponse is SignInResult.SignInEvent.Token) tokenResponse.token
                else return Resource.Error(ResourceError.Custom("Auth token error"))
            }

        // Every branch of both callbacks resumes exactly once, which suspendCoroutine requires.
        return suspendCoroutine { continuation ->
            api.getLolMatch(matchId = matchId, token = token).enqueue(object : Callback<LOLMatchDetailDto> {
                override fun onResponse(
                    call: Call<LOLMatchDetailDto>,
                    response: Response<LOLMatchDetailDto>
                ) {
                    val dto = response.body()
                    // Only 200 and 202 read the body, and for either a null body becomes an "Empty
                    // response" Error. 202 maps the same body to Pending instead of Success.
                    when (response.code()) {
                        200 -> {
                            dto?.let {
                                continuation.resume(Resource.Success(it.toLolMatchDetail()))
                            } ?: continuation.resume(Resource.Error(ResourceError.Custom("Empty response")))
                        }

                        202 -> {
                            dto?.let {
                                continuation.resume(Resource.Pending(it.toLolMatchDetail()))
                            } ?: continuation.resume(Resource.Error(ResourceError.Custom("Empty response")))
                        }

                        304 -> continuation.resume(Resource.NotModified)
                        500 -> {
                            continuation.resume(Resource.Error(ResourceError.Custom("Server error")))
                        }

                        else -> continuation.resume(
                            Resource.Error(ResourceError.Custom("Unexpected response: ${response.code()}"))
                        )
                    }
                }

                // Transport failures become an Error holding the throwable's message, or "Unknown
                // error" when it has none.
                override fun onFailure(call: Call<LOLMatchDetailDto>, t: Throwable) {
                    continuation.resume(
                        Resource.Error(ResourceError.Custom(t.localizedMessage ?: "Unknown error"))
                    )
                }
            })
        }
    }
}
