package app.di;

/** The per-view-model component (Hilt's generated ViewModelC): the view model map. */
public abstract class ViewModelComponent extends ServiceEntryPointBase
        implements dagger.hilt.android.components.ViewModelComponent {
}
