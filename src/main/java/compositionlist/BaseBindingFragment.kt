package compositionlist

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
import androidx.viewbinding.ViewBinding
import components.ComponentHolder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.f_2
import factories.ViewModelFactories
import interop.CoroutineLauncher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Fragment of the composition lists: calls setupUI once the view exists, then hands every state of
 * the list view model to renderViewState and every event to handleViewEvent while the view lives.
 *
 * It is also the lists' Hilt base (in the form of the other hand-written bases): it attaches the
 * fragment to its component and asks the component to inject it through the injector of its
 * concrete class.
 */
abstract class BaseBindingFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), ComponentHolder {

    abstract fun createBinding(): ViewBinding

    abstract fun getViewModel(): CompositionListViewModel

    abstract fun setupUI()

    abstract fun renderViewState(viewState: Any)

    abstract fun handleViewEvent(viewEvent: Any)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        val viewModel = getViewModel()
        viewModel.getStateFlow()
            .onEach { renderViewState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.receiveAsFlow()
            .onEach { handleViewEvent(it) }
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

    /**
     * Runs at most once; the flag flips before the injector call.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            when (this) {
                is CompositionListFragment -> (getComponent() as SummonerMapper).injectSearchCompositionListFragment(this)
                is CompositionListFragment2 -> (getComponent() as CompositionListFragmentInjector).injectCompositionListFragment2(this)
                is CompositionListFragment3 -> (getComponent() as CompositionListInjector).injectCompositionListFragment(this)
            }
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
