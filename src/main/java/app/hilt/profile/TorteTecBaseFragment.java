/*
 * Bottom-sheet dialog fragment that gets its dependencies through a Hilt FragmentComponentManager.
 * Each attach first builds the context wrapper, then injects once through the component, cast to
 * TorteTecInjector. The wrapper is returned by getContext, inflaters are rewrapped for this
 * fragment, and view models come from HiltViewModelFactory's fragment factory. The component
 * manager is created lazily under componentLock.
 */
package app.hilt.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.sections.profile.TorteTecFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import hiltlifecycle.HiltViewModelFactory;
import interop.CoroutineLauncher;

/**
 * Bottom-sheet base with the same injection wiring. Subclasses must be TorteTecFragment,
 * because of the cast in injectOnce.
 */
public abstract class TorteTecBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first attach or first getContext while attached, then never replaced.
     */
    public ContextWrapper contextWrapper;
    /**
     * This flag stops the second attach path, or a repeated attach, from injecting again.
     */
    public boolean injected = false;
    /**
     * This field is volatile so the unlocked read in generatedComponent sees a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public TorteTecBaseFragment() {
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is the raw host context; this call wraps it only while no wrapper
            // exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Setting the flag first keeps a nested call during injection from injecting twice.
            injected = true;
            ((TorteTecInjector) this.generatedComponent()).injectTorteTec((TorteTecFragment) this);
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check fails only when a wrapper already exists for a different activity, as with a
        // fragment carried over to a new activity.
        CoroutineLauncher.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectOnce();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectOnce();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is rewrapped so views inflated in the sheet see this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final Object generatedComponent() {
        // Double-checked locking: threads that find a manager skip the lock, and the locked
        // recheck prevents two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() == null) {
            return null;
        } else {
            // Builds the wrapper if getContext runs while attached but before onAttach has created
            // it.
            this.initContextWrapper();
            return contextWrapper;
        }
    }
}
