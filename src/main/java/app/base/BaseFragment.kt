package app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.viewmodel.StateViewModel
import app.viewmodel.collectWhileViewLives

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
        collectWhileViewLives(getViewModel(), ::onViewState, ::onViewEvent)
    }
}
