package app.champions;

import com.solvirex.tacter.tft.sections.champions.ChampionsFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface ChampionsInjector {
    void injectChampionsFragment(ChampionsFragment championsFragment);
}
