package app.drarodor

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import app.tiers.TierInjector
import app.viewmodel.StateViewModel
import app.viewmodel.collectWhileViewLives
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment

/**
 * Hilt base of MyDraroDorFragment (its Hilt_ class, on EntryPointFragment) over a StateViewModel:
 * injected through TierInjector; calls setupViews once the view exists and hands every state to
 * renderState and every event to onViewEvent for as long as the view lives.
 */
abstract class BaseDraroDorFragment(
    @LayoutRes layoutId: Int,
) : EntryPointFragment(layoutId) {

    abstract val viewModel: StateViewModel<*, *>

    abstract fun setupViews()

    abstract fun renderState(viewState: Any)

    abstract fun onViewEvent(event: Any)

    override fun inject(component: Any) {
        (component as TierInjector).injectMyDraroDorFragment(this as MyDraroDorFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collectWhileViewLives(viewModel, ::renderState, ::onViewEvent)
    }
}
