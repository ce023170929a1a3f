/*
 * Outcomes a sign-in call can report: progress and success events, or an Error wrapping a
 * UsernameError.
 */
package app.auth2

sealed class SignInResult {
  sealed class SignInEvent : SignInResult() {
    object Started : SignInEvent()
    object Cancelled : SignInEvent()
    object Succeeded : SignInEvent()
    data class Token(val token: String) : SignInEvent()
    /**
     * userId is passed to onSignedIn, and the nullable username goes to tracking.
     */
    data class UserUpdated(
      val username: String?,
      val userId: String
    ) : SignInEvent()

    data class UsernameAvailable(val username: String) : SignInEvent()

    object ConfirmationRequired : SignInEvent()
  }

  data class Error(val exception: UsernameError) : SignInResult()
}
