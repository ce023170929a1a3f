package host;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import factories.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt part that the app's activities share (their Hilt_ classes): the activity component,
 * injection once the context becomes available through inject (each activity overrides it with
 * its injector's call), the view model factory of app.di.AppComponent, and each new intent handed
 * to onNavigationIntent before the subclass handles it.
 */
public abstract class EntryPointActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public EntryPointActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                inject(generatedComponent());
            }
        });
    }

    /** Hands this activity to its injector; activities without injected fields do nothing. */
    protected void inject(Object component) {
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
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onNavigationIntent(intent);
    }

    /** Called for every new intent the running activity receives; by default hands it to handleNewIntent. */
    public void onNavigationIntent(Intent intent) {
        handleNewIntent(intent);
    }

    /** The name under which LoLSectionsActivity takes a new intent. */
    public void handleNewIntent(Intent intent) {
    }
}
