/*
 * Exposes Hilt's application context as a static call by delegating to
 * ApplicationContextModule_ProvideContextFactory with the given module.
 */
package app.auth2;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import providers.ProviderFactory;

public final class ContextProvider implements ProviderFactory {
    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }
}
