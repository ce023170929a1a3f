/*
 * Base activity that injects itself through a Hilt ActivityComponentManager. The constructor
 * registers a ProfileActivityContextListener, which triggers injection once the activity's context
 * is available. The component manager is built lazily with double-checked locking. View models
 * come from HiltViewModelFactory, with the superclass factory passed in.
 */
package app.hilt.profile;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import hiltlifecycle.HiltViewModelFactory;

public abstract class ProfileActivityBase extends AppCompatActivity implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * This field is volatile so the unlocked read in generatedComponent never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * ProfileActivityContextListener sets this flag, so the activity is injected at most once.
     */
    public boolean injected = false;

    public ProfileActivityBase() {
        // The listener is registered in the constructor so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ProfileActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
