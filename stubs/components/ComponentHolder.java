package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** Renamed Hilt dagger.hilt.internal.GeneratedComponentManager, whose generatedComponent() is getComponent() here. */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
    Object getComponent();

    @Override
    default Object generatedComponent() {
        return getComponent();
    }
}
