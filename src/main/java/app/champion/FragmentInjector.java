/*
 * Single-method contract that generatedComponent() is cast to so a ChampionListFragment can be
 * injected.
 */
package app.champion;

import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment;

public interface FragmentInjector {

    void inject(ChampionListFragment fragment);

}
