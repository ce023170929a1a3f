package app.itembuilder.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import composition.detail.DetailInjector
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel
import app.viewmodel.collectWhileViewLives

/**
 * Base of ItemBuilderFragment (its Hilt_ class; injected through the component's DetailInjector,
 * which sets no field): once the view exists it calls
 * setupViews and hands every state of [viewModel] to renderState and every event to onViewEvent
 * while the view lives.
 */
abstract class LayoutFragment(@LayoutRes layoutId: Int) : EntryPointFragment(layoutId) {

    abstract val viewModel: ItemBuilderViewModel

    abstract fun setupViews()

    abstract fun renderState(viewState: ItemBuilderViewModel.State)

    abstract fun onViewEvent(viewEvent: Void)

    override fun inject(component: Any) {
        (component as DetailInjector).injectDetailTabFragment(this as ItemBuilderFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collectWhileViewLives(viewModel, ::renderState, ::onViewEvent)
    }
}
