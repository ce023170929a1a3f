package app.onboarding.summoner;

import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerFragment;

/**
 * Implemented by the generated fragment component and called at most once per fragment, from
 * BaseFragment.injectOnce.
 */
public interface SummonerOnboardingInjector {
    void injectOnBoardingSummonerFragment(OnBoardingSummonerFragment fragment);
}
