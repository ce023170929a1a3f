package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.compositions.myCompositionList.MyCompositionListInjector
import app.viewmodel.StateViewModel
import components.ComponentHolder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.f_2
import factories.ViewModelFactories
import interop.CoroutineLauncher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Fragment over a StateViewModel for the user's composition list: calls setupViews once the view
 * exists, then hands every state to renderState and every event to onViewEvent while the view
 * lives. It also attaches the fragment to its component (the Hilt base of
 * MyCompositionListFragment, in the form of the other hand-written bases): subclasses must be
 * MyCompositionListFragment, because inject casts this to it.
 */
abstract class BaseViewModelFragment<ViewState : Any, ViewEvent : Any>(@LayoutRes layoutId: Int) :
    Fragment(layoutId), ComponentHolder {

    abstract fun getViewModel(): StateViewModel<ViewState, ViewEvent>

    abstract fun setupViews()

    abstract fun renderState(viewState: ViewState)

    abstract fun onViewEvent(viewEvent: ViewEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        val viewModel = getViewModel()
        viewModel.getStateFlow()
            .onEach { renderState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.receiveAsFlow()
            .onEach { onViewEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private var componentContext: ContextWrapper? = null

    @Volatile
    private var componentManager: f_2? = null
    private val componentLock = Any()
    private var injected = false

    private fun initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (getComponent() as MyCompositionListInjector).injectMyCompositionListFragment(this as MyCompositionListFragment)
        }
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        CoroutineLauncher.checkState(
            contextWrapper == null || f_2.b(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun getComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.f()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forFragment(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && componentContext == null) {
            return null
        }
        initContextWrapper()
        return componentContext
    }
}
