/*
 * Provides the component's Application binding by handing on to Hilt's generated
 * ApplicationContextModule factory, which takes it from the given module.
 */
package providers;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class ApplicationProvider implements ProviderFactory {
    public static Application provideApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
