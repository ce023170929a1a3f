package app.di;

import app.auth2.MessagingServiceInjector;

import components.ComponentMarker;

/**
 * No members; a concrete subclass must implement both interfaces' methods.
 */
public abstract class LifecycleEntryPointBase implements MessagingServiceInjector, ComponentMarker {
}
