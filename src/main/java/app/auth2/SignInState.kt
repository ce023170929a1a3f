/*
 * Sign-in state hierarchy whose only state is the Idle object.
 */
package app.auth2

sealed class SignInState {
  object Idle : SignInState()
}
