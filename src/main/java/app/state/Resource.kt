package app.state

/**
 * The result of one call to the backend, by HTTP status: 200 is Success; 202 (the server is
 * still working on it) is one of the Loading kinds, with the data it has so far; 304 is
 * NotModified, which is Idle: nothing new; any failure is Error.
 * The resource flows (see ResourceFlows.kt) poll again while a call gives Loading.
 */
sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()

    sealed class Loading<out T> : Resource<T>()
    data class Accepted<T>(val data: T) : Loading<T>()
    data class Pending<T>(val data: T) : Loading<T>()
    data class Cached<T>(val data: T) : Loading<T>()

    sealed class Empty : Resource<Nothing>()
    object Idle : Empty()

    data class Error(val error: ResourceError) : Resource<Nothing>()

    companion object {
        /** 304: the server has nothing newer than what is stored. */
        val NotModified: Resource<Nothing> get() = Idle
    }
}

/** Data carried by a Success or by one of the Loading kinds, else null. */
val <T> Resource<T>.dataOrNull: T?
    get() = when (this) {
        is Resource.Success -> data
        is Resource.Accepted -> data
        is Resource.Pending -> data
        is Resource.Cached -> data
        else -> null
    }
