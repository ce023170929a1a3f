package com.solvirex.tacter.tft.base.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Keeps at most one binding. It is created lazily on first access and cleared when the view
 * lifecycle is destroyed, so a recreated view gets a fresh binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    internal val fragment: Fragment,
    private val bindingFactory: (View) -> T,
) {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Each new view lifecycle gets its own observer that clears the binding. The LiveData
            // observation is scoped to the fragment itself.
            override fun onCreate(owner: LifecycleOwner) {
                // add an observer to the view lifecycle and set the binding to null on destroy
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(bindingCleaner())
                }
            }
        })
    }

    /** Clears the binding when the view lifecycle it observes is destroyed. */
    fun bindingCleaner() = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Clear the binding
            binding = null
        }
    }

    /**
     * Only a DESTROYED state fails the INITIALIZED check. requireView still throws if the fragment
     * currently has no view.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // we already have the binding so return it
        binding?.let { return it }

        // make sure the view lifecycle has not been destroyed before using it
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not get bindings when views are destroyed")
        }

        // create the binding
        val boundView = bindingFactory(thisRef.requireView()).also { binding = it }
        return boundView
    }
}
