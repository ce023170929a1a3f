package app.state

/**
 * Outcome has only two states, Success or Failure, with no loading or idle.
 */
sealed class Outcome<out T> {
    data class Success<T>(val data: T) : Outcome<T>()
    data class Failure<T>(val message: String) : Outcome<T>()
}
