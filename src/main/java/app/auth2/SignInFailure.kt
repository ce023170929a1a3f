/*
 * Closed set of sign-in failures for the login flow: cancel, timeout and network cases, plus a
 * nested family of password failures.
 */
package app.auth2

sealed class SignInFailure {
  object CancelledFailure : SignInFailure()
  object TimeoutFailure : SignInFailure()
  object NetworkFailure : SignInFailure()

  sealed class PasswordFailure : SignInFailure() {
    object Locked : PasswordFailure()

    object Blocked : PasswordFailure()
    object Unauthorized : PasswordFailure()
    object Unverified : PasswordFailure()
    /**
     * Carries the entered password, which the email sign-in path emits.
     */
    data class EmailPasswordWeak(val password: String) : PasswordFailure()
    data class UnknownException(val message: String) : PasswordFailure()
  }
}
