package components;

/** Renamed Hilt marker dagger.hilt.internal.GeneratedComponent. */
public interface ComponentMarker extends dagger.hilt.internal.GeneratedComponent {
}
