/*
 * Empty abstract type that pairs the ViewModelFactory entry point with GeneratedComponent.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import factories.ViewModelFactory;

public abstract class ServiceEntryPointBase implements ViewModelFactory.ViewModelEntryPoint, GeneratedComponent {
}
