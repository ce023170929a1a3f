/*
 * A Hilt base fragment that builds its component manager lazily and wraps its context so that
 * getContext and layout inflation go through that manager. It injects the LOLPlayersFragment
 * subclass once on attach. Both onAttach overloads create the wrapper before injecting, and the
 * injected flag stops repeat attaches from injecting twice. The default view-model factory is
 * handed to gj.a_2.b together with this fragment.
 */
package app.lol.players;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import interop.CoroutineLauncher;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built
     * manager; lock guards its one-time creation.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object lock = new Object();

    public BaseHiltFragment() {
        this.injected = false;
    }

    /**
     * Builds the wrapper from the base context only once; later calls keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Runs once per instance because the flag is set before the injector call. The cast of this
     * requires the instance to be a LOLPlayersFragment.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LolPlayersInjector) generatedComponent()).inject((LOLPlayersFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails on a reattach whose activity differs from the one the existing wrapper was made
        // for; a first attach passes because the wrapper is still null.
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is also rewrapped with this fragment's component manager, so inflated views
        // receive a wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gj.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null while the fragment is detached; otherwise the wrapper.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Passes the layout id to Fragment; injection starts false, as with the no-argument
     * constructor.
     */
    public BaseHiltFragment(int layoutId) {
        super(layoutId);
        this.injected = false;
    }
}
