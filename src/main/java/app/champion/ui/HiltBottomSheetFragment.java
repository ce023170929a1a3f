/*
 * Base for a bottom-sheet dialog fragment that takes its dependencies from a Hilt fragment
 * component. On attach, it wraps the host context once, then injects once through the component
 * cast to ChampionFilterInjector. After that, getContext and onGetLayoutInflater hand out wrapped
 * contexts that are tied to this fragment. The component manager is built lazily and only once,
 * and is shared by every caller of generatedComponent.
 */
package app.champion.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.solvirex.tacter.tft.lol.sections.summoner.filter.LOLChampionFilterDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import interop.CoroutineLauncher;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Reads super.getContext() rather than this class's getContext(), because that override calls
     * this method and would recurse; the wrapper is built once and then kept.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The flag is set before injecting, so a second attach does not inject again and a failed
     * injection is not retried. Casting this to LOLChampionFilterDialogFragment means any other
     * subclass throws ClassCastException here.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ChampionFilterInjector) generatedComponent()).injectFragment((LOLChampionFilterDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CoroutineLauncher.checkState(
                contextWrapper == null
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
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from creating separate ones.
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
