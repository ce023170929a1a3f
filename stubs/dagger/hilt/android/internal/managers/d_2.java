package dagger.hilt.android.internal.managers;

/** Minified name of Hilt's ApplicationComponentManager (final there): hands on to it. */
public final class d_2 {
    private final ApplicationComponentManager manager;

    public d_2(e_2 componentSupplier) {
        this.manager = new ApplicationComponentManager(componentSupplier);
    }

    public Object f() {
        return manager.generatedComponent();
    }
}
