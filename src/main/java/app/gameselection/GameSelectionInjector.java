package app.gameselection;

import com.solvirex.tacter.tft.sections.onboarding.view.startingGame.OnBoardingStartingGameFragment;

/**
 * Implemented by the generated fragment component and called at most once per fragment, from
 * OnBoardingStartingGameFragment.inject.
 */
public interface GameSelectionInjector {
    void injectOnBoardingStartingGameFragment(OnBoardingStartingGameFragment fragment);
}
