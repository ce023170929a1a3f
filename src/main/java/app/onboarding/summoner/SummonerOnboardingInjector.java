package app.onboarding.summoner;

import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerFragment;

/**
 * Implemented by the generated fragment component and called at most once per fragment, from
 * OnBoardingSummonerFragment.inject.
 */
public interface SummonerOnboardingInjector {
    void injectOnBoardingSummonerFragment(OnBoardingSummonerFragment fragment);
}
