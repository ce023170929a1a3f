/*
 * Empty abstract type that joins the listed activity-level injector interfaces, the activity
 * ViewModelFactories entry point and the fragment component builder entry point. One component
 * object can then be cast to whichever of these a caller needs.
 */
package app.di;

import app.auth2.OnBoardingAuthActivityInjector;
import sections2.SectionsInjector;
import app.compose.ComposeInjector;
import app.composition.builder.CompositionBuilderInjectable;
import app.composition.builder.LoginActivityInjectable;
import app.extras.ExtrasInjector;
import app.paywall.events.PayWallInjector;
import app.hilt.profile.ProfileActivityInjector;
import app.settings.actions.SettingsActivityInjector;
import app.splash.SplashInjector;

import dagger.hilt.internal.GeneratedComponent;

import factories.ViewModelFactories;

public abstract class ApplicationEntryPointBase implements OnBoardingAuthActivityInjector, SectionsInjector, ComposeInjector, CompositionBuilderInjectable, LoginActivityInjectable, ExtrasInjector, PayWallInjector, ProfileActivityInjector, SettingsActivityInjector, SplashInjector, ViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
