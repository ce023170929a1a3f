package app.di;

import components.ComponentMarker;

import factories.ViewModelFactory;

/**
 * No members; concrete subclasses must implement both interfaces' abstract methods.
 */
public abstract class ServiceEntryPointBase implements ViewModelFactory.ViewModelEntryPoint, ComponentMarker {
}
