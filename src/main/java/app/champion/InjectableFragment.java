/*
 * Gives a view-binding fragment a lazily built context wrapper and component, and injects it on
 * its first attach. Both onAttach overloads build the wrapper from super.getContext() and then
 * inject. The Activity overload first checks that any existing wrapper belongs to the same
 * activity. generatedComponent() creates its manager once under componentLock, and injectOnce()
 * casts the component to FragmentInjector and this fragment to ChampionListFragment. getContext()
 * and onGetLayoutInflater() return wrapped contexts rather than the raw ones.
 */
package app.champion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.fragment.BaseFragment;
import app.viewmodel.StateViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.ViewModelFactories;

import interop.CoroutineLauncher;

import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment;

/**
 * Abstraction for hilt fragments.
 *
 * @param <ViewBinding> Generic parameter for view binding object.
 * @param <ViewState>   Generic parameter for view state of the view model.
 * @param <ViewEvent>   Generic parameter for view events of the view model.
 * @param <VM>          Generic parameter for view models.
 */
public abstract class InjectableFragment<
        ViewBinding extends androidx.viewbinding.ViewBinding,
        ViewState,
        ViewEvent,
        VM extends StateViewModel<ViewState, ViewEvent>
        > extends BaseFragment<ViewBinding, ViewState, ViewEvent, VM>
        implements GeneratedComponentManager<Object> {
    /**
     * Set at most once, by initContextWrapper(). It stays null until the first attach, or until
     * the first getContext() call made while attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Marked volatile so the unlocked null check in generatedComponent() sees a manager fully
     * published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject(...) runs, so any later attach skips injection.
     */
    public boolean injected = false;

    public InjectableFragment(
            int layout
    ) {
        super(layout);
    }

    /**
     * Only the first call builds the wrapper. Later calls keep it, even if super.getContext() has changed
     * since.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }

    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ChampionListFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // being attached. It is false after an attach to a different activity, because the
        // existing wrapper is kept.
        CoroutineLauncher.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Same order as the other overload: the wrapper is built first, then the one-time
        // injection runs.
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on every call; this wrapper is separate from
        // the cached contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The unlocked check skips the lock once the manager exists. The
        // second check, inside the lock, stops two threads that both saw null from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        // Every call goes to the same manager, so this fragment uses one manager for its whole
        // life.
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed to ViewModelFactories.forFragment, and whatever that
        // returns is used instead.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() == null) {
            return null;
        } else {
            // While attached, this builds the wrapper if needed, so callers get it even if no
            // onAttach overload has built it yet.
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

}
