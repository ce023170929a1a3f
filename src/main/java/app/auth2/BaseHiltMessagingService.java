/*
 * Base Firebase messaging service that builds its Hilt service component lazily and injects the
 * concrete service once in onCreate.
 */
package app.auth2;

import com.solvirex.tacter.tft.auth.TacterFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field builds the component manager once, even
        // under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so fields are set before the base service starts;
        // the flag stops a second injection, and the cast requires the concrete service subclass.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).inject((TacterFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
