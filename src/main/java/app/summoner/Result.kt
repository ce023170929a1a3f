/*
 * A sealed result: either a data payload or an error message.
 */
package app.summoner

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error<out T>(val error: String) : Result<T>()
}
