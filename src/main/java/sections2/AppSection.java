package sections2;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.lol.LoLSectionsActivity;

import factories.ViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of LoLSectionsActivity: injects it once, when the context becomes available, and
 * hands each new intent to handleNewIntent.
 */
public abstract class AppSection extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public AppSection() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SectionsInjector) generatedComponent()).injectLoLSectionsActivity((LoLSectionsActivity) this);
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
        handleNewIntent(intent);
    }

    /** Called for every new intent the running activity receives. */
    public void handleNewIntent(Intent intent) {
    }
}
