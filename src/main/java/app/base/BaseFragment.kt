package app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.viewmodel.StateViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Fragment over a StateViewModel: inflates [layoutId], calls setupUI once the view exists, then
 * hands every state of the view model to onViewState and every event to onViewEvent, for as long
 * as the view lives.
 */
abstract class BaseFragment<ViewBinding, ViewState : Any, ViewEvent : Any, VM : StateViewModel<ViewState, ViewEvent>>(
    @LayoutRes layoutId: Int,
) : Fragment(layoutId) {

    abstract fun getViewModel(): VM

    abstract fun setupUI()

    abstract fun onViewState(viewState: ViewState)

    abstract fun onViewEvent(viewEvent: ViewEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        val viewModel = getViewModel()
        viewModel.getStateFlow()
            .onEach { onViewState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.receiveAsFlow()
            .onEach { onViewEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
