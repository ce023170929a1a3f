/*
 * Generic BaseFragment subclass that supplies SettingsFragment with dependencies from a Hilt
 * fragment component. Attaching wraps the host context once and injects once through the component
 * cast to SettingsFragmentInjector. Afterwards, getContext and onGetLayoutInflater return that
 * wrapped context. The component manager is built lazily and shared by all callers of
 * generatedComponent.
 */
package app.settings.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.sections.settings.SettingsFragment;

import app.base.BaseFragment;
import app.viewmodel.StateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSettingsFragment<
        ViewBinding extends b4.a_2, ViewState, ViewEvent, VM extends StateViewModel<ViewState, ViewEvent>>
        extends BaseFragment<ViewBinding, ViewState, ViewEvent, VM>
        implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * layoutId goes straight to BaseFragment; this class makes no other use of it.
     */
    public HiltSettingsFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Uses super.getContext() because the overridden getContext() calls back into this method and
     * would recurse without end.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Sets injected first, so repeat attaches skip injection and an inject that throws is not
     * retried. The cast to SettingsFragment throws ClassCastException for any other subclass.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            injector.inject((SettingsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Preconditions.checkState throws IllegalStateException when a later attach brings an
        // activity other than the one the existing wrapper was built on.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed, then again inside it, so only one manager is
        // ever created.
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
        return gj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
