package config;

/**
 * The app's module: its bindings are provided inline by app.di.AppComponent, so it holds no state.
 */
public final class SharedModule {
}
