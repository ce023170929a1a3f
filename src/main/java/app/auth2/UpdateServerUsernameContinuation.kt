/*
 * Pushes a chosen username to the server. On success it submits the username locally, logs the
 * signup and emits Idle; on error it posts an error state with the username.
 */
package app.auth2

import analytics.AuthEvent


internal suspend fun UsernameViewModel.updateServerUsername(username: String) {
    // Any SignInEvent subtype counts as success here, and no anonymous token is sent.
    when (val result = repository.updateUserData(username, anonymousToken = null)) {
        is SignInResult.SignInEvent -> {
            submitUsername(username)
            // Log the User Signup event
            analyticsTracker.logIfEnabled(
                AuthEvent.UserSignedUpEvent(
                    username = username,
                    authMethod = authMethod,
                    trigger = triggerSection,
                    funnelId = sessionId
                )
            )
            // Signal that the Username was successfully entered
            events.emit(SignInState.Idle)
        }
        is SignInResult.Error -> {
            postErrorState(result.exception, username)
        }
    }
}
