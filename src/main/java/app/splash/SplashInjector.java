package app.splash;

import com.solvirex.tacter.tft.sections.splash.SplashActivity;

/**
 * app.splash.BaseActivity.inject casts the activity's generated component to this type.
 */
public interface SplashInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
