package app.trait

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel
import app.viewmodel.collectWhileViewLives

/**
 * Base of TraitListFragment (its Hilt_ class; injected through the component's TraitInjector, which
 * sets no field): once the view exists it calls
 * setupRecyclerView and hands every state of [viewModel] to renderState and every event to
 * onViewEvent while the view lives.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : EntryPointFragment(layoutId) {

    abstract val viewModel: TraitsListViewModel

    abstract fun setupRecyclerView()

    abstract fun renderState(viewState: TraitsListViewModel.UiState)

    abstract fun onViewEvent(viewEvent: Void)

    override fun inject(component: Any) {
        (component as TraitInjector).injectTabPageFragment(this as TraitListFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        collectWhileViewLives(viewModel, ::renderState, ::onViewEvent)
    }
}
