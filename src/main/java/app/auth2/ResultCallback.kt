/*
 * Turns a Retrofit username-check call into one resume of a waiting coroutine. A 2xx response
 * resumes with UsernameAvailable for the given username, any other status goes through errorMapper
 * (a 409 becomes mapHttpError(409)), and a transport failure resumes with NetworkError.
 */
package app.auth2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCallback(
    private val continuation: Continuation<SignInResult>,
    private val username: String,
    private val errorMapper: LoginErrorMapper
) : Callback<Unit> {
    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (response.isSuccessful) {
            continuation.resume(SignInResult.SignInEvent.UsernameAvailable(username))
        } else {
            continuation.resume(errorMapper.mapHttpError(response.code()))
        }
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        continuation.resume(SignInResult.Error(UsernameError.NetworkError))
    }
}
