package app.state

/**
 * A call that either gives its data or fails; Error is the one kind of Failure.
 */
sealed class ApiResponse<out T> {
    data class Success<T>(val data: T) : ApiResponse<T>()
    sealed class Failure : ApiResponse<Nothing>()
    data class Error(val error: ResourceError) : Failure()
}
