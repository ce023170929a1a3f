package app.auth2

import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod

/**
 * A meta-state indicating which kind of username state is being propagated.
 */
sealed class UsernameState {
    object Idle: UsernameState()
    object Submitting: UsernameState()
    /**
     * Carries the auth method in use when the username was empty.
     */
    data class UsernameEmpty(val authMethod: AuthMethod): UsernameState()
    object Validated: UsernameState()
}
