package providers;

import android.app.Application;

import java.util.Objects;

import modules.ContextModule;

public final class ApplicationProvider implements ProviderFactory {
    public static Application provideApplication(ContextModule module) {
        Application application = (Application) module.applicationContext;
        // Throws instead of returning null, because the provider method is declared non-null.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
