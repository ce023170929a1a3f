package app.share.link

/**
 * Outcome of a deep link request of the share sheet (ShareImageViewModel.onShareEvent).
 */
sealed class ShareEvent {
    object Initialized : ShareEvent()
    data class DeepLinkReady(val url: String) : ShareEvent()
    data class Failed(val message: String?) : ShareEvent()
}
