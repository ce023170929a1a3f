package modules;

import android.content.Context;

/** Renamed Hilt ApplicationContextModule: holds the application context for the generated providers. */
public final class ContextModule {
    public final Context applicationContext;

    public ContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
