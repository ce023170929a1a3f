/*
 * Runs an email-and-password sign-in for the login view model and turns the repository result into
 * view-model actions. A user update is tracked and ends in onSignedIn. A confirmation request
 * switches the selected method to password. Weak and invalid password errors become specific
 * failures, and other errors go to emitAction.
 */
package app.auth2

import com.solvirex.tacter.tft.auth.LoginViewModel
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection

internal suspend fun LoginViewModel.signInWithEmailAndPassword(
    email: String,
    password: String,
    section: AuthTriggerSection
) {
    val result = repository.signInUserWithEmailAndPassword(email, password)
    when (result) {
        is SignInResult.SignInEvent.UserUpdated -> {
            // Tracking always passes UsernameState.Submitting here, while the Google and Facebook
            // paths pass the state read before the call.
            trackAuthResult(result.username, section, AuthMethod.PASSWORD, UsernameState.Submitting)
            onSignedIn(result.userId)
        }
        is SignInResult.SignInEvent.ConfirmationRequired -> {
            selectAuthMethod(AuthMethod.PASSWORD)
        }
        is SignInResult.Error -> {
            when (val exception = result.exception) {
                is UsernameError.WeakPasswordError -> {
                    // The emitted failure carries the entered password.
                    events.emit(SignInFailure.PasswordFailure.EmailPasswordWeak(password))
                }
                is UsernameError.InvalidPasswordError -> {
                    events.emit(SignInFailure.PasswordFailure.Unauthorized)
                }
                else -> {
                    emitAction(exception)
                }
            }
        }
        else -> throw IllegalStateException("Illegal LoginViewModel state after Email-Password SignIn")
    }
}
