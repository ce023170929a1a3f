package app.auth2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Each callback resumes the continuation, which throws if resumed twice, so only one callback may
 * fire per call.
 */
class ResultCallback(
    private val continuation: Continuation<SignInResult>,
    private val username: String,
    private val errorMapper: LoginErrorMapper
) : qn.b_2<Unit> {
    override fun a(call: qn.a_2<Unit>, response: qn.p_2<Unit>) {
        if (response.a()) {
            continuation.resume(SignInResult.SignInEvent.UsernameAvailable(username))
        } else {
            continuation.resume(errorMapper.mapHttpError(response.a.x))
        }
    }

    override fun b(call: qn.a_2<Unit>, t: Throwable) {
        // Any throwable is reported as NetworkError.
        continuation.resume(SignInResult.Error(UsernameError.NetworkError))
    }
}
