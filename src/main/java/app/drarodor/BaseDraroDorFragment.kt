package app.drarodor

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
import app.viewmodel.StateViewModel
import app.tiers.TierInjector
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import factories.ViewModelFactories
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Hilt's generated base of MyDraroDorFragment (written by hand in the form of
 * app.hilt.profile.ProfileBaseFragment) over a StateViewModel: attaches the fragment to its
 * component and injects it once, then calls setupViews once the view exists and hands every state
 * to renderState and every event to onViewEvent for as long as the view lives. Subclasses must be
 * MyDraroDorFragment, because injectOnce casts this to it.
 */
abstract class BaseDraroDorFragment(
    @LayoutRes layoutId: Int,
) : Fragment(layoutId), GeneratedComponentManager<Any> {

    private val componentLock = Any()
    private var injected = false
    private var contextWrapper: ContextWrapper? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    abstract val viewModel: StateViewModel<*, *>

    abstract fun setupViews()

    abstract fun renderState(viewState: Any)

    abstract fun onViewEvent(event: Any)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.getStateFlow()
            .onEach { renderState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.receiveAsFlow()
            .onEach { onViewEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Created only while the field is null. The first wrapper stays for the fragment's lifetime.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun injectOnce() {
        if (!injected) {
            // Marked before injecting, so the Activity and Context attach paths together inject once.
            injected = true
            (generatedComponent() as TierInjector).injectMyDraroDorFragment(this as MyDraroDorFragment)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        check(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper()
        injectOnce()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectOnce()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here get a context wrapped with this fragment, which gives them access to
        // its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun generatedComponent(): Any {
        // The volatile read with a locked recheck ensures only one FragmentComponentManager is built.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forFragment(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Null only when detached and never wrapped. Otherwise the wrapper, not the raw context.
        if (super.getContext() == null && contextWrapper == null) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }
}
