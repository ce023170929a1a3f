package app.state

/**
 * Outcome has only two states, Success or Error, with no loading or idle.
 */
sealed class Outcome<out T> {
    data class Success<T>(val data: T) : Outcome<T>()
    data class Error<T>(val error: String) : Outcome<T>()
}
