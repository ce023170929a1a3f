/*
 * Wraps a suspend step as a launchable block that fetches the user and either closes the paywall
 * or passes the failure to the view model's status handler.
 */
package app.paywall.events

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
import kotlinx.coroutines.launch

private suspend fun PayWallActivity.restoreSubscription() {
    when (val response = subscriptionsService.fetchUser()) {
        is Either.Right -> {
            // Close is sent only while the state is Content, and in a new viewModelScope
            // coroutine, so this step returns without waiting for the send.
            if (viewModel.state is PayWallViewModel.ViewState.Content) {
                viewModel.viewModelScope.launch {
                    viewModel.sendEvent(PayWallViewModel.ViewEvent.Close)
                }
            }
        }

        is Either.Left -> viewModel.handleSubscriptionStatus(response.value)
    }
}

/**
 * The block the callers launch as a class: runs the function above.
 */
class RestoreSubscriptionContinuation(
    private val activity: PayWallActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.restoreSubscription()
}
