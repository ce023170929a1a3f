package app.auth2

/**
 * This is the simplified state for the Local Authentication State.
 */
sealed class AuthState {
    object Loading : AuthState()
    object LoggedOut : AuthState()
    /**
     * Only Logged carries data, the user id.
     */
    data class Logged(val userId: String) : AuthState()
}
