/*
 * Bridges a Retrofit callback into a suspended coroutine by resuming the given continuation with
 * an ApiResponse<Unit>. The response body is discarded, so callers learn only whether the call
 * succeeded or the error text.
 */
package app.summoner

import app.state.ApiResponse
import app.state.ResourceError
import com.solvirex.tacter.tft.sections.profile.ProfileNetworkResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileNetworkCallback(
    private val continuation: Continuation<ApiResponse<Unit>>
) : Callback<ProfileNetworkResult> {
    override fun onResponse(
        call: Call<ProfileNetworkResult>,
        response: Response<ProfileNetworkResult>
    ) {
        // Success carries no data; an error uses the error body's text, or "Unknown Error".
        when {
            response.isSuccessful -> continuation.resume(ApiResponse.Success(Unit))
            else -> continuation.resume(ApiResponse.Error(ResourceError.Message(response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "Unknown Error")))
        }
    }

    /**
     * Failures with no HTTP response, such as network errors, use the throwable's message, or
     * "Unknown Error" when it is null.
     */
    override fun onFailure(call: Call<ProfileNetworkResult>, t: Throwable) {
        continuation.resume(ApiResponse.Error(ResourceError.Message(t.message ?: "Unknown Error")))
    }
}
