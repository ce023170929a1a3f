/*
 * Binding-based counterpart of BaseHiltActivity for screens backed by a StateViewModel. It
 * registers CompositionBuilderInjector for one-time injection when the context becomes available,
 * creates its ActivityComponentManager on first use, and wraps the default ViewModel factory with
 * ViewModelFactories.
 */
package app.composition.builder;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingActivity;
import app.viewmodel.StateViewModel;
import factories.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltViewActivity<ViewBinding extends androidx.viewbinding.ViewBinding, ViewState, ViewEvent, VM extends StateViewModel<ViewState, ViewEvent>> extends BaseBindingActivity<ViewBinding, ViewState, ViewEvent, VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by CompositionBuilderInjector before injecting, so later context callbacks skip
     * injection.
     */
    public boolean injected = false;

    public BaseHiltViewActivity() {
        addOnContextAvailableListener(new CompositionBuilderInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so a second thread that waited does not replace the
        // manager the first one created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
