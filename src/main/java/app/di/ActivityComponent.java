package app.di;

/** The per-activity component (Hilt's generated ActivityC): activity injectors and the view model factory. */
public abstract class ActivityComponent extends ApplicationEntryPointBase
        implements dagger.hilt.android.components.ActivityComponent {
}
