/*
 * Bottom-sheet base that hooks the summoner favorite search sheet into Hilt's fragment component.
 * Attaching creates the component-aware context wrapper once and runs injection once. getContext
 * and the inflater then supply that wrapper. generatedComponent builds one
 * FragmentComponentManager on first request. The default view-model factory passes through
 * ViewModelFactories.forFragment. Only SummonerFavoriteSearchFragment may extend it, since inject
 * casts this to that class.
 */
package app.favoritesearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.sections.players.search.SummonerFavoriteSearchFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.ViewModelFactories;

import interop.CoroutineLauncher;

public abstract class FavoriteSearchSheetBase extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Made from the raw super context the first time it is needed, then kept, since nothing here
     * resets it.
     */
    public ContextWrapper componentContext;
    /**
     * volatile for the double-checked lock in generatedComponent, so other threads never see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach, from either overload, skips
     * injectFavoriteSearch.
     */
    public boolean injected = false;

    /**
     * Uses super.getContext: the getContext override calls this method while the wrapper is null,
     * so going through it would loop forever.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FavoriteSearchInjector) generatedComponent()).injectFavoriteSearch((SummonerFavoriteSearchFragment) this);
        }
    }

    /**
     * The activity is compared first, so re-attaching to another activity throws with the message
     * below before a wrapper or injection is touched.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second call must come with the same activity as the existing wrapper's FragmentComponentManager.findActivity result.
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

    /**
     * Wraps the inflater's context as well, giving inflated views the component-aware context
     * rather than the plain one.
     */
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
}
