/*
 * Runs a Google sign-in with an ID token and maps the repository result to view-model actions:
 * tracking and onSignedIn, a method switch, or emitAction for errors.
 */
package app.auth2

import com.solvirex.tacter.tft.auth.LoginViewModel
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection

internal suspend fun LoginViewModel.signInWithGoogle(
    username: String?,
    token: String,
    section: AuthTriggerSection
) {
    val currentUsernameState = state.value
    // The username is sent as the display name only from the Idle state; any other state sends
    // null.
    val displayName = if (currentUsernameState == UsernameState.Idle) username else null
    val result = repository.signInWithGoogle(token, displayName)
    when (result) {
        is SignInResult.SignInEvent.UserUpdated -> {
            trackAuthResult(result.username, section, AuthMethod.GOOGLE, currentUsernameState)
            onSignedIn(result.userId)
        }
        is SignInResult.SignInEvent.ConfirmationRequired -> {
            selectAuthMethod(AuthMethod.GOOGLE)
        }
        is SignInResult.Error -> {
            emitAction(result.exception)
        }
        else -> throw IllegalStateException("Illegal LoginViewModel state after Google SignIn")
    }
}
