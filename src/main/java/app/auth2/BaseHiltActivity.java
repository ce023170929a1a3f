/*
 * Base activity that owns a lazily built Hilt activity component and arranges one-time field
 * injection through an ActivityInjectListener registered in the constructor.
 */
package app.auth2;

import activities.CompatActivity;

import factories.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends CompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityInjectListener before it injects, so injection happens at most once.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        // Registered at construction so the listener is in place before the activity gets a
        // context.
        s(new ActivityInjectListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // activities.CompatActivity
    public androidx.lifecycle.ViewModelProvider.Factory h() {
        // Wraps the superclass's factory with Hilt's activity view model factories.
        return ViewModelFactories.forActivity(this, super.h());
    }
}
