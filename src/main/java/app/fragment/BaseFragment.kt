package app.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.viewmodel.StateViewModel
import app.viewmodel.collectWhileViewLives

/**
 * Fragment over a StateViewModel (the base of app.champion.InjectableFragment): inflates
 * [layoutId], calls setupViews once the view exists, then hands every state of [viewModel] to
 * renderViewState and every event to onViewEvent while the view lives.
 */
abstract class BaseFragment<ViewBinding, ViewState : Any, ViewEvent : Any, VM : StateViewModel<ViewState, ViewEvent>>(
    @LayoutRes layoutId: Int,
) : Fragment(layoutId) {

    abstract val viewModel: VM

    abstract fun setupViews()

    abstract fun renderViewState(viewState: ViewState)

    abstract fun onViewEvent(viewEvent: ViewEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collectWhileViewLives(viewModel, ::renderViewState, ::onViewEvent)
    }
}
