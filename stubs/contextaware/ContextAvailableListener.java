package contextaware;

/** Renamed androidx.activity.contextaware.OnContextAvailableListener. */
public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
