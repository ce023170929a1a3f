/*
 * Adds Hilt-style injection to the generic BaseFragment used by the profile screen. Attaching
 * wraps the host context in a ContextWrapper tied to this fragment, then injects the fragment once
 * through the lazily built component, cast to ProfileFragmentInjector. getContext and every
 * inflater from onGetLayoutInflater use such wrappers. View models come from
 * HiltViewModelFactory's fragment factory. Subclasses must be ProfileFragment, because of the cast
 * in injectOnce.
 */
package app.hilt.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.viewmodel.StateViewModel;

import com.solvirex.tacter.tft.sections.profile.ProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import hiltlifecycle.HiltViewModelFactory;
import interop.CoroutineLauncher;

public abstract class ProfileBaseFragment<ViewBinding extends androidx.viewbinding.ViewBinding, ViewState, ViewEvent, VM extends StateViewModel<ViewState, ViewEvent>>
        extends BaseFragment<ViewBinding, ViewState, ViewEvent, VM> implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * Both attach paths call injectOnce, and this flag keeps injection to a single run.
     */
    public boolean injected = false;
    /**
     * Set once and kept; onAttach(Activity) uses it to detect an attach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * This field is volatile so the unlocked read in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ProfileBaseFragment(int resLayout) {
        super(resLayout);
    }

    /**
     * Only the first call wraps super.getContext; the raw host context is never replaced
     * afterwards.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is raised before injecting, so a re-entrant call made during injection is a
            // no-op.
            injected = true;
            ((ProfileFragmentInjector) this.generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds when no wrapper exists yet or the wrapper's activity equals the new activity;
        // otherwise it fails, since the old wrapper would bind to a stale activity.
        CoroutineLauncher.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectOnce();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper has to exist before injection, since injectOnce is always preceded by
        // initContextWrapper on both attach paths.
        this.initContextWrapper();
        this.injectOnce();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated here resolve this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final Object generatedComponent() {
        // The second null check, under componentLock, stops two racing threads from both creating
        // a manager.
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
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() == null) {
            return null;
        }
        // Covers a getContext call made while attached but before onAttach has built the wrapper.
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
