package app.lol.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.lol.sections.home.LOLHomeFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import factories.ViewModelFactories;
import interop.CoroutineLauncher;

/**
 * Base for a fragment that builds its own component and injects itself on attach. inject() casts
 * this to LOLHomeFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object>  {

    /**
     * Context wrapper returned by {@link #getContext()}; created on first attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * True once this fragment has been injected.
     */
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager. The field is volatile so the unlocked null check in
     * generatedComponent() sees only a fully built manager.
     */
    public final Object componentLock = new Object();

    public HiltBaseFragment() {
        super();
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the Hilt context wrapper around the host context if it does not exist yet.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, HiltBaseFragment.this);
        }
    }

    /**
     * Injects the LOLHomeFragment through the generated component, only once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach call (both overloads can run)
            // does not inject twice.
            injected = true;
            LolHomeInjector fragmentComponentManager = (LolHomeInjector) generatedComponent();
            fragmentComponentManager.inject((LOLHomeFragment) HiltBaseFragment.this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the activity the existing wrapper was built for;
        // reattaching to a new activity fails here.
        CoroutineLauncher.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater so views inflated by this fragment see the Hilt context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built on every call around the inflater, separate from the cached
        // contextWrapper.
        return LayoutInflater
                .from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock, so two threads racing past the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override public Context getContext() {
        // Before attach and after detach the host context is null; returning null here keeps a
        // wrapper from being built around a null context or an old wrapper from being returned.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
