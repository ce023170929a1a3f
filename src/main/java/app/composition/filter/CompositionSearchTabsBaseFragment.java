/*
 * Gives this search-tabs fragment dependency injection through a Hilt FragmentComponentManager. On
 * attach it first wraps the host context in a component-aware ContextWrapper, then injects itself
 * once through the lazily built component, cast to CompositionSearchTabsInjector. getContext
 * returns that same wrapper, and inflaters are rewrapped the same way. View models come from
 * ViewModelFactories.forFragment. The instance must be a CompositionSearchTabsFragment, because
 * injectOnce casts to it.
 */
package app.composition.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.compositionList.search.CompositionSearchTabsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import interop.CoroutineLauncher;
import factories.ViewModelFactories;

public abstract class CompositionSearchTabsBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * The wrapper is created on first need and then kept; onAttach(Activity) checks any later host
     * activity against it.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    /**
     * This field is volatile so that the unlocked first read in generatedComponent sees a manager
     * fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Both onAttach overloads call injectOnce, and this flag limits injection to one run per
     * instance.
     */
    public boolean injected = false;

    public CompositionSearchTabsBaseFragment() {
    }

    public CompositionSearchTabsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Wraps the raw host context from super.getContext only once, so later calls keep the first
     * wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        // The flag is set before injecting, so a nested call made during injection does not inject
        // again.
        if (!injected) {
            injected = true;
            ((CompositionSearchTabsInjector) this.generatedComponent()).injectCompositionSearchTabs((CompositionSearchTabsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this same activity. A fragment reattached to a new activity fails here instead of
        // keeping a wrapper bound to the old one.
        CoroutineLauncher.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewrapping the parent inflater's context makes views inflated by this fragment see the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The unlocked test covers the common case, and the second
        // test under componentLock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper here if getContext is called while attached but before onAttach has
        // set it.
        initContextWrapper();
        return contextWrapper;
    }
}
