package contextaware;

/** Renamed androidx.activity.contextaware.OnContextAvailableListener. */
public interface ContextListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
