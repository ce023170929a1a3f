package onboardingnav;

import com.solvirex.tacter.tft.sections.onboarding.view.home.OnBoardingHomeFragment;

/**
 * Implemented by the generated fragment component and called at most once per fragment, from
 * OnBoardingHomeFragment.inject.
 */
public interface OnboardingInjector {
    void injectOnBoardingHomeFragment(OnBoardingHomeFragment fragment);
}
