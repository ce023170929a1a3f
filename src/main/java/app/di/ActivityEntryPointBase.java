/*
 * Empty abstract type that bundles the listed interfaces, AppInjector among them, for a component
 * to implement. It declares nothing of its own.
 */
package app.di;

import app.auth2.GoogleSignInContract;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityEntryPointBase implements AppInjector, GoogleSignInContract.GoogleLoginManagerEntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
