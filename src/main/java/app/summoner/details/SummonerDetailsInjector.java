package app.summoner.details;

import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface SummonerDetailsInjector {
    void injectSummonerDetailsFragment(SummonerDetailsFragment summonerDetailsFragment);
}
