package app.brirafen

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.NavHostFragment
import app.champion.EntryPointFragment
import com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenFragment
import com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenViewModel
import app.viewmodel.collectWhileViewLives

/**
 * Base of BriraFenFragment (its Hilt_ class): injected through the component's BriraFenInjector;
 * once the view exists it calls setupToolbar and hands every state of [viewModel] to renderState
 * and every event to onViewEvent while the view lives.
 */
abstract class BaseBriraFenFragment(@LayoutRes layoutId: Int) : EntryPointFragment(layoutId) {

    abstract val viewModel: BriraFenViewModel

    abstract fun setupToolbar()

    abstract fun renderState(viewState: BriraFenViewModel.ViewState)

    abstract fun onViewEvent(viewEvent: Nothing)

    override fun inject(component: Any) {
        (component as BriraFenInjector).injectBriraFenFragment(this as BriraFenFragment)
    }

    /** Leaves the details screen, back to where it was opened from. */
    fun finish() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        collectWhileViewLives(viewModel, ::renderState, ::onViewEvent)
    }
}
