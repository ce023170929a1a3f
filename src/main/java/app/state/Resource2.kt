/*
 * Four-state result: idle, loading with data, success with data, or an error message.
 */
package app.state

sealed class Resource2<out T> {
    object Idle : Resource2<Nothing>()
    data class Loading<T>(val data: T) : Resource2<T>()
    data class Success<T>(val data: T) : Resource2<T>()
    data class Error<T>(val error: String) : Resource2<T>()
}
