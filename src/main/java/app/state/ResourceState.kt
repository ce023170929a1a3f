package app.state

/**
 * What resourceFlow emits: Loading while the call (or its polling) runs, then Success or Error.
 */
sealed class ResourceState<out T> {
    object Loading : ResourceState<Nothing>()
    data class Success<T>(val data: T) : ResourceState<T>()
    data class Error(val error: ResourceError) : ResourceState<Nothing>()
}
