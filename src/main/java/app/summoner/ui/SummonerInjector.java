package app.summoner.ui;

import com.solvirex.tacter.tft.lol.sections.summoner.LOLSummonerDetailsFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface SummonerInjector {
    void injectLOLSummonerDetailsFragment(LOLSummonerDetailsFragment lOLSummonerDetailsFragment);
}
