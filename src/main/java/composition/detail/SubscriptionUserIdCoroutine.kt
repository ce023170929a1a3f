/*
 * Fetches the subscription user id and the stored user id. When a user id exists and the view
 * model currently holds Content, it starts a tracking job in the view model's scope. That job uses
 * the Content snapshot taken here.
 */
package composition.detail

import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import kotlinx.coroutines.launch

internal suspend fun requestSubscriptionUserId(fragment: DraroDorFragment) {
    val userId = fragment.subscriptionRepository.fetchUserId().getOrNull()
    // A missing stored id becomes an empty string when the job is built below.
    val authKey = fragment.preferences.getUserId().getOrNull()

    if (userId != null) {
        val viewModel = fragment.viewModel
        val currentState = viewModel.getState()

        // Any state other than Content skips tracking entirely.
        if (currentState is DraroDorViewModel.UiState.Content) {
            // Launching in viewModelScope ties the job to the view model rather than to the
            // caller's coroutine.
            viewModel.viewModelScope.launch {
                TrackGuideConsumedJob(viewModel, authKey.orEmpty(), currentState, userId).run()
            }
        }
    }
}
