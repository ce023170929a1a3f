/*
 * Creates an email-password account through the view model's repository and turns the single
 * result into view model actions: tracking and sign-in on success, a switch to the password method
 * when confirmation is needed, or a failure event.
 */
package app.auth2

import com.solvirex.tacter.tft.auth.LoginViewModel
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection

internal suspend fun LoginViewModel.registerWithEmailAndPassword(
    email: String,
    password: String,
    username: String?,
    section: AuthTriggerSection
) {
    // Anything besides UserUpdated, ConfirmationRequired and Error throws IllegalStateException.
    // Within Error, only the weak and invalid password cases become password failure events, and
    // the weak one carries the entered password. Every other exception goes to emitAction.
    when (val result = repository.createUserWithEmailAndPassword(email, password, username)) {
        is SignInResult.SignInEvent.UserUpdated -> {
            trackAuthResult(
                result.username,
                section,
                AuthMethod.PASSWORD,
                UsernameState.Idle
            )
            onSignedIn(result.userId)
        }
        is SignInResult.SignInEvent.ConfirmationRequired -> {
            selectAuthMethod(AuthMethod.PASSWORD)
        }
        is SignInResult.Error -> when (result.exception) {
            is UsernameError.WeakPasswordError ->
                events.emit(
                    SignInFailure.PasswordFailure.EmailPasswordWeak(password)
                )
            is UsernameError.InvalidPasswordError ->
                events.emit(
                    SignInFailure.PasswordFailure.Unauthorized
                )
            else ->
                emitAction(result.exception)
        }
        else -> throw IllegalStateException("Illegal LoginViewModel state after Email-Password SignUp")
    }
}
