package app.auth2

import com.solvirex.tacter.tft.auth.dtos.LoginResponseDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Callback] for [LoginResponseDto] that resumes the [continuation] with the [SignInResult]
 * mapped from the [Response] or the [Throwable].
 */
class LoginResponseCallback(
    private val continuation: Continuation<SignInResult>,
    private val errorMapper: LoginErrorMapper
) : Callback<LoginResponseDto> {

    /**
     * A successful status with no body is not treated as success; it falls through to the HTTP
     * error mapping below.
     */
    override fun onResponse(
        call: Call<LoginResponseDto?>,
        response: Response<LoginResponseDto?>
    ) {
        // Convert unsuccessful backend responses to specific errors
        if (response.isSuccessful) {
            response.body()?.let { body: LoginResponseDto ->
                continuation.resume(
                    SignInResult.SignInEvent.UserUpdated(body.username, body.userId)
                )
                // Returning here keeps the continuation from being resumed a second time, which
                // would throw.
                return
            }
        }
        continuation.resume(
            errorMapper.mapHttpError(response.code())
        )
    }

    /**
     * Every transport failure is reported as NetworkError, and the throwable itself is dropped.
     */
    override fun onFailure(call: Call<LoginResponseDto?>, t: Throwable) {
        continuation.resume(
            SignInResult.Error(
                exception = UsernameError.NetworkError
            )
        )
    }

}
