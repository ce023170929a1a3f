package app.di;

/** The per-service component (Hilt's generated ServiceC): the messaging service injector. */
public abstract class ServiceComponent extends LifecycleEntryPointBase
        implements dagger.hilt.android.components.ServiceComponent {
}
