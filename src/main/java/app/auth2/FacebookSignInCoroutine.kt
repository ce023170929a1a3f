/*
 * Runs a Facebook sign-in with a token and maps the repository result to view-model actions, in
 * the same way as the Google path but tagged with the Facebook method.
 */
package app.auth2

import com.solvirex.tacter.tft.auth.LoginViewModel
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection

internal suspend fun LoginViewModel.signInWithFacebook(
    username: String?,
    token: String,
    section: AuthTriggerSection
) {
    // Read before the repository call, so tracking reports the state as it was when sign-in began.
    val currentUsernameState = state.value
    // The username is sent as the display name only when the state is Idle; any other state sends
    // null.
    val displayName = if (currentUsernameState == UsernameState.Idle) username else null
    val result = repository.signInWithFacebook(token, displayName)
    when (result) {
        is SignInResult.SignInEvent.UserUpdated -> {
            trackAuthResult(result.username, section, AuthMethod.FACEBOOK, currentUsernameState)
            onSignedIn(result.userId)
        }
        is SignInResult.SignInEvent.ConfirmationRequired -> {
            selectAuthMethod(AuthMethod.FACEBOOK)
        }
        is SignInResult.Error -> {
            emitAction(result.exception)
        }
        else -> throw IllegalStateException("Illegal LoginViewModel state after Facebook SignIn")
    }
}
