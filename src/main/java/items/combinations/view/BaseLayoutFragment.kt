package items.combinations.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import app.viewmodel.StateViewModel
import app.viewmodel.collectWhileViewLives

/**
 * Base of ItemCombinationsFragment (its Hilt_ class; injected through the component's
 * ItemCombinationsInjector, which sets no field): once the view exists it
 * calls setupViews and hands every state of [viewModel] to onViewStateChanged and every event to
 * onViewEvent while the view lives.
 */
abstract class BaseLayoutFragment<ViewEvent : Any, ViewState : Any, VM : StateViewModel<ViewState, ViewEvent>>(
    @LayoutRes layoutId: Int,
) : EntryPointFragment(layoutId) {

    abstract val viewModel: VM

    abstract fun setupViews()

    abstract fun onViewStateChanged(viewState: ViewState)

    abstract fun onViewEvent(viewEvent: ViewEvent)

    override fun inject(component: Any) {
        (component as ItemCombinationsInjector).injectInfoPanelFragment(this as ItemCombinationsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collectWhileViewLives(viewModel, ::onViewStateChanged, ::onViewEvent)
    }
}
