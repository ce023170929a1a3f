package app.splash;

import com.solvirex.tacter.tft.sections.splash.SplashActivity;

/**
 * BaseActivity casts the activity's generated component to this type.
 */
public interface SplashInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
