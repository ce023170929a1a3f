/*
 * Base activity for SettingsActivity that takes its dependencies from a Hilt activity component.
 * Injection is not done here: the SettingsContextListener registered in the constructor does it,
 * using the injected flag and generatedComponent.
 */
package app.settings.actions;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltSettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSettingsActivity() {
        addOnContextAvailableListener(new SettingsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates a single component manager; the volatile field and the lock keep
        // concurrent callers from building two.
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
        return factories.ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
