package host;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.compose.ComposeInjector;

import com.solvirex.tacter.tft.sections.SectionsComposeActivity;

import factories.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SectionsComposeActivity: injects it once, when the context becomes available, and
 * hands each new intent to onNavigationIntent before the subclass handles it.
 */
public abstract class ComposeHostActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComposeHostActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ComposeInjector) generatedComponent()).injectSectionsComposeActivity((SectionsComposeActivity) this);
            }
        });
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

    /** Called for every new intent the running activity receives. */
    public void onNavigationIntent(Intent intent) {
    }
}
