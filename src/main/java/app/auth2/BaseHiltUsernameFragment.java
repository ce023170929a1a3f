/*
 * Base fragment that ties the username screen to Hilt: its context is replaced by a Hilt wrapper,
 * the component is created on first use, and on attach the component's onUsername receives the
 * UsernameFragment once. Both getContext and onGetLayoutInflater return wrapped contexts, so
 * inflated views and lookups use the Hilt fragment context. The injected flag and the null check
 * on the wrapper make repeated onAttach calls do nothing extra.
 */
package app.auth2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.solvirex.tacter.tft.auth.UsernameFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.core.util.Preconditions;

public abstract class BaseHiltUsernameFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the base context and reused; onAttach(Activity) compares its activity
     * against the one attaching.
     */
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltUsernameFragment() {}

    /**
     * Uses super.getContext because the overridden getContext calls this method.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Requires this to be a UsernameFragment or the cast throws; the flag is set before the call
     * so later attaches do nothing.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((UsernameCallback) generatedComponent()).onUsername((UsernameFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment already holding a wrapper may only re-attach to the same activity; otherwise
        // checkState throws an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // This overload and the Activity one can both fire during one attach, which is why each
        // helper checks its own state first.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater T = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the Hilt context rather than the plain host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(T, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller to find the field null under componentLock builds the manager;
        // volatile makes that write visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public BaseHiltUsernameFragment(int i) {
        super(i);
    }
}
