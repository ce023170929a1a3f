/*
 * Empty abstract type that pairs MessagingServiceInjector with GeneratedComponent.
 */
package app.di;

import app.auth2.MessagingServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class LifecycleEntryPointBase implements MessagingServiceInjector, GeneratedComponent {
}
