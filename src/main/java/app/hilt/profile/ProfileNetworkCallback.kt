/*
 * Adapts a Retrofit callback to a suspended coroutine: each reply becomes a ProfileRepository
 * result that resumes the continuation the callback was built with, once per enqueued call.
 */
package app.hilt.profile

import com.solvirex.tacter.tft.sections.profile.ProfileNetworkResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileNetworkCallback(
    private val continuation: Continuation<ProfileRepository.Result<Unit>>
) : Callback<ProfileNetworkResult> {
    override fun onResponse(
        call: Call<ProfileNetworkResult>,
        response: Response<ProfileNetworkResult>
    ) {
        if (response.isSuccessful) {
            // Result received was successful
            continuation.resume(
                ProfileRepository.Result.Success.Loading
            )

        } else {
            // The error text prefers the body's message, then a non-blank error body, and falls
            // back to "Unknown error" when neither gives any text.
            val responseErrorMessage = response.body()?.message
                ?: response.errorBody()?.string()?.takeIf { it.isNotBlank() }
            continuation.resume(ProfileRepository.Result.Error(responseErrorMessage ?: "Unknown error"))

        }
    }

    override fun onFailure(call: Call<ProfileNetworkResult>, t: Throwable) {
       // The throwable is dropped, so every transport failure becomes the same generic error.
       continuation.resume(
           ProfileRepository.Result.Error("Unknown error")
        )
    }
}
