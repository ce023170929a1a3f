/*
 * Supplies paywall-style MVVM activities with Hilt injection: the constructor registers a listener
 * that injects once a context exists. The component manager is created lazily under double-checked
 * locking, and the default view-model factory is routed through ViewModelFactories.
 */
package app.paywall.events;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StateViewModel;
import base.BaseBindingActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.ViewModelFactories;

/**
 * Base activity that owns the Hilt activity component and injects once a context is available.
 */
public abstract class BaseMvvmActivity<Binding extends ViewBinding, ViewState, ViewEvent, VM extends StateViewModel<ViewState, ViewEvent>>
        extends BaseBindingActivity<Binding, ViewState, ViewEvent, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Read and set by PayWallActivityCallback so injection runs at most once per activity
     * instance.
     */
    public boolean injected = false;

    public BaseMvvmActivity() {
        super();
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new PayWallActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in and wrapped rather than replaced.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
