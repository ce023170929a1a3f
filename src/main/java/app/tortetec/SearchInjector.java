package app.tortetec;

import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface SearchInjector {
    void injectLOLTorteTecFragment(LOLTorteTecFragment lOLTorteTecFragment);
}
