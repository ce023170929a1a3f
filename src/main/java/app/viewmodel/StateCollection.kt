package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * What the fragment bases over a StateViewModel do once the view exists: hands every state of
 * [viewModel] to [onState] and every event to [onEvent] while this fragment's view lives.
 */
fun <ViewState : Any, ViewEvent : Any> Fragment.collectWhileViewLives(
    viewModel: StateViewModel<ViewState, ViewEvent>,
    onState: (ViewState) -> Unit,
    onEvent: (ViewEvent) -> Unit,
) {
    val scope = viewLifecycleOwner.lifecycleScope
    viewModel.getStateFlow().onEach { onState(it) }.launchIn(scope)
    viewModel.events.receiveAsFlow().onEach { onEvent(it) }.launchIn(scope)
}
