/*
 * Base activity that registers LoginActivityInjector to inject itself once its context is
 * available, builds its Hilt ActivityComponentManager lazily, and routes default ViewModel
 * creation through ViewModelFactories.
 */
package app.composition.builder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import factories.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltActivity() {
        // The injector casts this activity to CompositionBuilderLoginActivity, so any other
        // subclass gets a ClassCastException on injection.
        addOnContextAvailableListener(new LoginActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: at most one manager is created even if
        // threads race here.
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
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
