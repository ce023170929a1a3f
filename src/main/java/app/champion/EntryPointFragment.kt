/*
 * On attach the fragment wraps its host context in a component context and injects itself once.
 * getContext and the layout inflater hand out contexts wrapped the same way. The component manager
 * behind generatedComponent is built lazily under a lock, so the component exists before inject
 * needs it.
 */
package app.champion

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import factories.ViewModelFactories
import interop.CoroutineLauncher

/**
 * The Hilt part that the app's fragments share (their Hilt_ classes): the fragment's
 * component, the component context, the view model factory of app.di.AppComponent, and one call
 * of [inject] on attach. Each fragment overrides [inject] with its own injector's call.
 * [layoutId] 0 inflates no layout (as Fragment()).
 */
abstract class EntryPointFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId), GeneratedComponentManager<Any> {
    /**
     * Stays null until onAttach or getContext first builds it, and is reused after that.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager written under
     * componentLock by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /** Hands this fragment to its injector; fragments without injected fields do nothing. */
    protected open fun inject(component: Any) {}

    private fun initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    /**
     * The flag is set before inject runs, and both onAttach overloads call this, so inject runs at
     * most once per fragment instance.
     */
    private fun injectOnce() {
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // The condition is true on the first attach, or when the kept wrapper belongs to this same
        // activity; reattaching to another activity makes it false.
        CoroutineLauncher.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectOnce()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectOnce()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the component context, not the bare activity
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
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

    /**
     * A detached fragment reports no context; otherwise the wrapper is built if needed and
     * returned in place of the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) {
            return null
        }
        initContextWrapper()
        return componentContext
    }
}
