package compositionlist

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.champion.EntryPointFragment
import app.viewmodel.collectWhileViewLives

/**
 * Fragment of the composition lists: calls setupUI once the view exists, then hands every state of
 * the list view model to renderViewState and every event to handleViewEvent while the view lives.
 *
 * It is also the lists' Hilt base (on EntryPointFragment): the component injects the fragment
 * through the injector of its concrete class.
 */
abstract class BaseBindingFragment(@LayoutRes layoutId: Int) : EntryPointFragment(layoutId) {

    abstract fun createBinding(): ViewBinding

    abstract fun getViewModel(): CompositionListViewModel

    abstract fun setupUI()

    abstract fun renderViewState(viewState: Any)

    abstract fun handleViewEvent(viewEvent: Any)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        collectWhileViewLives(getViewModel(), ::renderViewState, ::handleViewEvent)
    }

    override fun inject(component: Any) {
        when (this) {
            is CompositionListFragment -> (component as SummonerMapper).injectSearchCompositionListFragment(this)
            is CompositionListFragment2 -> (component as CompositionListFragmentInjector).injectCompositionListFragment2(this)
            is CompositionListFragment3 -> (component as CompositionListInjector).injectCompositionListFragment(this)
        }
    }
}
