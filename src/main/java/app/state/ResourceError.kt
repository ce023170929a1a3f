package app.state

/**
 * Why a call failed; every kind carries a message for logs and screens.
 */
sealed class ResourceError(open val message: String) {
    data class Message(override val message: String) : ResourceError(message)
    data class Unknown(override val message: String) : ResourceError(message)
    data class Generic(override val message: String) : ResourceError(message)
    data class Custom(override val message: String) : ResourceError(message)
}
