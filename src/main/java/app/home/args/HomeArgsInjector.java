package app.home.args;

import com.solvirex.tacter.tft.lol.sections.home.summonerlist.LOLHomeSummonerListFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface HomeArgsInjector {
    void injectLOLHomeSummonerListFragment(LOLHomeSummonerListFragment lOLHomeSummonerListFragment);
}
