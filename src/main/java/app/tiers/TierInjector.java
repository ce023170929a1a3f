package app.tiers;

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface TierInjector {
    void injectMyDraroDorFragment(MyDraroDorFragment myDraroDorFragment);
}
