package app.ui.match;

import com.solvirex.tacter.tft.lol.sections.matchdetails.LOLMatchDetailsFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface MatchInjector {
    void injectLOLMatchDetailsFragment(LOLMatchDetailsFragment lOLMatchDetailsFragment);
}
