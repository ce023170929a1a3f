package app.auth2;

import android.content.Context;

import java.util.Objects;

import modules.ContextModule;

import providers.ProviderFactory;

public final class ContextProvider implements ProviderFactory {
    public static Context provideContext(ContextModule module) {
        Context context = module.applicationContext;
        // Throws instead of returning null, because the provider method is declared non-null.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
