package component;

/** Renamed Hilt dagger.hilt.internal.GeneratedComponentManager. */
public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
