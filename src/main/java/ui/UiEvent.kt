package ui

/**
 * Screen events the login flow reports (missing from the first commit; only the member
 * LoginViewModel uses). LoginViewModel logs a LoadingEvent as a message when an auth result comes.
 */
sealed class UiEvent {
    data class LoadingEvent(val loading: Boolean) : UiEvent()
}
