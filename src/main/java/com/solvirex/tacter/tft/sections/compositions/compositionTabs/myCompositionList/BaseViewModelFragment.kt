package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.champion.EntryPointFragment
import app.compositions.myCompositionList.MyCompositionListInjector
import app.viewmodel.StateViewModel
import app.viewmodel.collectWhileViewLives

/**
 * Fragment over a StateViewModel for the user's composition list: calls setupViews once the view
 * exists, then hands every state to renderState and every event to onViewEvent while the view
 * lives. It is the Hilt base of MyCompositionListFragment (on EntryPointFragment): subclasses must
 * be MyCompositionListFragment, because inject casts this to it.
 */
abstract class BaseViewModelFragment<ViewState : Any, ViewEvent : Any>(@LayoutRes layoutId: Int) :
    EntryPointFragment(layoutId) {

    abstract fun getViewModel(): StateViewModel<ViewState, ViewEvent>

    abstract fun setupViews()

    abstract fun renderState(viewState: ViewState)

    abstract fun onViewEvent(viewEvent: ViewEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collectWhileViewLives(getViewModel(), ::renderState, ::onViewEvent)
    }

    override fun inject(component: Any) {
        (component as MyCompositionListInjector).injectMyCompositionListFragment(this as MyCompositionListFragment)
    }
}
