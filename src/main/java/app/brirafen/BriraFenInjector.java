package app.brirafen;

import com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface BriraFenInjector {
    void injectBriraFenFragment(BriraFenFragment briraFenFragment);
}
