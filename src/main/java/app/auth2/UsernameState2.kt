/*
 * Describes the states of a username check: idle, checking, accepted with the name, three kinds of
 * rejection that each carry the rejected name, or a login failure with an integer error.
 */
package app.auth2

sealed class UsernameState2 {

    object Idle : UsernameState2()
    object Checking : UsernameState2()

    data class UsernameAccepted(val username: String) : UsernameState2()

    /**
     * Every error subtype overrides username, so code can read the rejected name from the sealed
     * base without matching each case.
     */
    sealed class UsernameError(open val username: String) : UsernameState2() {
        data class InvalidName(override val username: String) : UsernameError(username)
        data class NameTaken(override val username: String) : UsernameError(username)
        data class UnknownNameError(override val username: String) : UsernameError(username)
    }

    data class LoginFailed(val error: Int) : UsernameState2()
}
