/*
 * Base class that wires the compositions tabs fragment into Hilt's fragment component. On attach
 * it builds one component-aware context wrapper and injects once. getContext and the layout
 * inflater both hand out the wrapped context. generatedComponent creates a single
 * FragmentComponentManager lazily, under a lock. View-model factories go through
 * ViewModelFactories.forFragment. Subclasses must be CompositionsTabsFragment, because inject
 * casts this to that type.
 */
package app.compositions2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.ViewModelFactories;

import interop.CoroutineLauncher;

public abstract class TabsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built from the raw super context on first use and never cleared here, so later attaches
     * reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in generatedComponent publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes injectTabs run at most once, even if both onAttach overloads reach inject.
     */
    public boolean injected = false;

    /**
     * The int goes to Fragment's constructor as the content layout resource id.
     */
    public TabsFragmentBase(int i) {
        super(i);
    }

    /**
     * Reads super.getContext rather than getContext. The override below calls this method while
     * the wrapper is still null, so calling it here would recurse without end.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CompositionsTabsInjector) generatedComponent()).injectTabs((CompositionsTabsFragment) this);
        }
    }

    /**
     * The activity is checked before anything is built. A fragment re-attached to a different
     * activity then fails with the message below instead of reusing the old wrapper.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first call, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity.
        CoroutineLauncher.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater T = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(T, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() != null) {
            initContextWrapper();
            return this.componentContext;
        }
        return null;
    }

    public TabsFragmentBase() {
    }
}
