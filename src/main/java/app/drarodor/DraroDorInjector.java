package app.drarodor;

import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface DraroDorInjector {
    void injectDraroDorFragment(DraroDorFragment draroDorFragment);
}
