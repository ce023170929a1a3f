/*
 * Loads a composition's details into the view model and then keeps the paid-user flag in step with
 * subscription status. The state goes to Empty first, then to Content or Error depending on the
 * repository result. Content gets a trailing divider section and a snapshot of the current
 * subscription flag. After that, a ReadyStateFlow collector started in the receiver scope passes
 * every later status change to loadingStateCollector until that scope is cancelled.
 */
package composition.detail

import app.result.Result
import compositionlist.toResult
import app.tft.comp.CompositionSection
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.initComposition(
    viewModel: DraroDorViewModel,
    championSetId: String
) {

    // Resetting to Empty first clears any content from an earlier composition while the details
    // load.
    viewModel.stateFlow.value = DraroDorViewModel.UiState.Empty

    when (val details = viewModel.repository.getCompositionDetails(championSetId).toResult()) {
        is Result.Success -> {
            val sections = details.value.sections.toMutableList()
            // This requires at least one section, because maxOf throws on an empty list; with
            // priorities 1, 3 and 2 the divider gets priority 4.
            val nextPriority = (details.value.sections.maxOf { it.priority } + 1)
            // Add a divider after the last section
            sections.add(CompositionSection.DividerSection(nextPriority))

            // The paid flag here is only the value at this moment; the collector started below
            // refreshes it later.
            DraroDorViewModel.UiState.Content(
                details.value.copy(sections = sections),
                viewModel.userSubscriptionStatusStateHolder.observeState().value.isActive
            ).also { viewModel.stateFlow.value = it }
            // The tracking event is sent only after the Content state has been published.
            viewModel.sendEvent(DraroDorViewModel.Event.TrackGuideConsumed)
        }
        is Result.Failure -> {
            viewModel.stateFlow.value =
                DraroDorViewModel.UiState.Error
        }
    }

    val subscriptionFlow = ReadyStateFlow(
        viewModel.userSubscriptionStatusStateHolder
            .observeState()
    )

    // launchIn returns at once and ties the collection to the receiver scope, so updates stop when
    // that scope is cancelled.
    subscriptionFlow.onEach {
        loadingStateCollector(viewModel, it)
    }.launchIn(this)
}
