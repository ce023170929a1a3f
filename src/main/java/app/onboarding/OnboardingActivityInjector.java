package app.onboarding;

import com.solvirex.tacter.tft.sections.onboarding.OnboardingActivity;

/**
 * Implemented by the generated activity component; base.BaseActivity casts its component to this
 * and calls it once, when the context is first available.
 */
public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
