package app.di;

import dagger.hilt.components.SingletonComponent;

/**
 * The application-wide component that AppComponent implements (Hilt's generated SingletonC): it hands
 * out the retained and service component builders and the Google sign-in client, and injects the app.
 */
public abstract class BaseAppComponent extends ActivityEntryPointBase implements SingletonComponent {
}
