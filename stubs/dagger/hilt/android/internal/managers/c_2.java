package dagger.hilt.android.internal.managers;

/** Minified name of Hilt's ActivityRetainedComponentManager: only its entry points are used. */
public final class c_2 {
    private c_2() {
    }

    /** ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint. */
    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    /** ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint. */
    public interface c_3 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    }
}
