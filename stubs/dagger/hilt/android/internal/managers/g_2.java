package dagger.hilt.android.internal.managers;

import android.app.Service;

/** Minified name of Hilt's ServiceComponentManager (final there): hands on to it. */
public final class g_2 {
    private final ServiceComponentManager manager;

    public g_2(Service service) {
        this.manager = new ServiceComponentManager(service);
    }

    public Object f() {
        return manager.generatedComponent();
    }

    /** ServiceComponentManager.ServiceComponentBuilderEntryPoint. */
    public interface a_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    }
}
