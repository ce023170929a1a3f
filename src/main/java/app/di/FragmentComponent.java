package app.di;

/** The per-fragment component (Hilt's generated FragmentC): fragment injectors and the view model factory. */
public abstract class FragmentComponent extends AppEntryPointBase
        implements dagger.hilt.android.components.FragmentComponent {
}
