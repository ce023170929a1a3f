/*
 * Sealed set of sign-in and username failures: three cases carry an optional message and the rest
 * are payload-free singletons, so a when over it can be checked for exhaustiveness.
 */
package app.auth2

sealed class UsernameError {
    object NetworkError : UsernameError()
    data class EmailAlreadyInUseException(val message: String?) : UsernameError()
    object InvalidEmailError : UsernameError()
    object InvalidPasswordError : UsernameError()
    object TooManyRequestsError : UsernameError()
    object OperationNotAllowedError : UsernameError()
    data class UnknownError(val message: String?) : UsernameError()
    object AccountDisabledError : UsernameError()
    object UserNotFoundError : UsernameError()
    object InvalidCredentialsError : UsernameError()
    data class WeakPasswordError(val message: String?) : UsernameError()
}
