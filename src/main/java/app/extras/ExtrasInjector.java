package app.extras;

import com.solvirex.tacter.tft.sections.onboarding.OnboardingActivity;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface ExtrasInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
