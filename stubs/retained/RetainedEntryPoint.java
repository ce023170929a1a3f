package retained;

/** Renamed Hilt ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint. */
public interface RetainedEntryPoint extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
