package app.drarodor

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import app.viewmodel.StateViewModel
import app.viewmodel.collectWhileViewLives
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment

/**
 * Hilt base of DraroDorFragment (its Hilt_ class, on EntryPointFragment) over a StateViewModel:
 * injected through DraroDorInjector; calls setupViews once the view exists and hands every state
 * to render and every event to handleViewEvent for as long as the view lives.
 */
abstract class BaseMvvmFragment<ViewState : Any, ViewEvent : Any>(
    @LayoutRes layoutId: Int,
) : EntryPointFragment(layoutId) {

    abstract val viewModel: StateViewModel<ViewState, ViewEvent>

    abstract fun setupViews()

    abstract fun render(viewState: ViewState)

    abstract fun handleViewEvent(viewEvent: ViewEvent)

    override fun inject(component: Any) {
        (component as DraroDorInjector).injectDraroDorFragment(this as DraroDorFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collectWhileViewLives(viewModel, ::render, ::handleViewEvent)
    }
}
