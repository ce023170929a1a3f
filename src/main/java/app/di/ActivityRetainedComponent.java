package app.di;

/** The per-activity retained component (Hilt's generated ActivityRetainedC). */
public abstract class ActivityRetainedComponent extends FragmentEntryPointBase
        implements dagger.hilt.android.components.ActivityRetainedComponent {
}
