package app.auth2

/**
 * Sealed so that matches can be exhaustive. Idle is its only state.
 */
internal sealed class SignInState {
  object Idle : SignInState()
}
