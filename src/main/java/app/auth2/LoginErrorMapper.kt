/*
 * Maps backend HTTP status codes to SignInResult errors.
 */
package app.auth2

import network.TftApiService

/**
 * Wrapper to be used to handle Backend errors.
 */
class LoginErrorMapper(val backend: TftApiService) {

    /**
     * For example, 401 yields AccountDisabledError, while 500 or any code other than 400, 401 and
     * 422 yields UnknownError.
     */
    fun mapHttpError(code: Int): SignInResult = when (code) {
        400 -> SignInResult.Error(
            exception = UsernameError.InvalidCredentialsError
        )
        401 -> SignInResult.Error(
            exception = UsernameError.AccountDisabledError
        )
        422 -> SignInResult.Error(
            exception = UsernameError.UserNotFoundError
        )
        else -> SignInResult.Error(UsernameError.UnknownError("Unknown backend response"))
    }

}
