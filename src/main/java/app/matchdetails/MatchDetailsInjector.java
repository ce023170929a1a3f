package app.matchdetails;

import com.solvirex.tacter.tft.sections.match.details.MatchDetailsFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface MatchDetailsInjector {
    void injectMatchDetailsFragment(MatchDetailsFragment matchDetailsFragment);
}
