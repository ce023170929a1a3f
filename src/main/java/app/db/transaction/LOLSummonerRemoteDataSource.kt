/*
 * Fetches a summoner profile from TftApiService, by id through an enqueued Retrofit call and by
 * region and name through a direct call. Both lookups first ask the auth manager for an ID token
 * and return an error without touching the API when the result isn't a Token. The id lookup
 * bridges Retrofit's callback into the coroutine with suspendCoroutine, and SummonerCallback turns
 * the HTTP status into a Resource. The name lookup reports every failure as Result.failure.
 */
package app.db.transaction

import app.ads.util.toSummonerModel
import app.auth2.AuthManager
import app.auth2.SignInResult as AuthResult
import app.auth2.FirebaseAuthManager
import app.state.Resource
import app.state.ResourceError
import com.solvirex.tacter.tft.lol.data.summoner.dtos.LOLSummonerDto
import app.lol.model.LOLSummoner
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.TftApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LOLSummonerRemoteDataSource(
    private val api: TftApiService,
    private val tokenProvider: AuthManager
) {
    /**
     * Busca o perfil completo do invocador, garantindo autenticação.
     */
    suspend fun findSummonerById(id: String): Resource<LOLSummoner> {
        // tokenProvider must be a FirebaseAuthManager at runtime, or this cast throws
        // ClassCastException.
        val token = (tokenProvider as FirebaseAuthManager).getIdToken()
        if (token !is AuthResult.SignInEvent.Token) {
            return Resource.Error(ResourceError.Message("Auth token error"))
        }

        val call = api.getLolSummonerById(
            id,
            token.token
        )
        // The coroutine stays suspended until SummonerCallback resumes it, and each of its two
        // callbacks resumes exactly once.
        return suspendCoroutine { continuation ->
            call.enqueue(SummonerCallback(continuation))
        }
    }

    suspend fun findSummonerByName(
        region: SummonerRegion,
        name: String
    ): Result<LOLSummoner> {
        val token = (tokenProvider as FirebaseAuthManager).getIdToken()
        if (token !is AuthResult.SignInEvent.Token) {
            return Result.failure(IllegalStateException())
        }
        // getOrElse returns early with the exception the API call threw, so mapping runs only on a
        // DTO; errors thrown while mapping also become failures.
        val dto = runCatching { api.getLolSummonerByName(region.value,name, token.token) }.getOrElse {
            return Result.failure(it)
        }
        return runCatching {
            dto.toSummonerModel()
        }
    }

    private class SummonerCallback(
        private val continuation: Continuation<Resource<LOLSummoner>>
    ) : Callback<LOLSummonerDto> {
        override fun onResponse(
            call: Call<LOLSummonerDto>,
            response: Response<LOLSummonerDto>
        ) {
            val body = response.body()
            // 200 with a body gives Success, and 202 with a body gives Cached; a null body on
            // either gives "Empty response body". 304 gives NotModified, 500 gives "Server error",
            // and any other code, such as 404, gives "Unexpected response: 404".
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    continuation.resume(body?.toSummonerModel()?.let { Resource.Success(it) }
                        ?: Resource.Error(ResourceError.Message("Empty response body")))
                }
                HttpURLConnection.HTTP_ACCEPTED -> {
                    continuation.resume(body?.toSummonerModel()?.let { Resource.Cached(it) }
                        ?: Resource.Error(ResourceError.Message("Empty response body")))
                }
                HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    continuation.resume(Resource.NotModified)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    continuation.resume(Resource.Error(ResourceError.Message("Server error")))
                }
                else -> {
                    continuation.resume(Resource.Error(ResourceError.Message("Unexpected response: ${response.code()}")))
                }
            }
        }
        override fun onFailure(call: Call<LOLSummonerDto>, t: Throwable) {
            // Transport failures land here, and a null message falls back to "Unknown error".
            continuation.resume(Resource.Error(ResourceError.Message(t.localizedMessage ?: "Unknown error")))
        }
    }
}
