package app.guides;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList.GuidesRootFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface GuidesInjector {
    void injectGuidesRootFragment(GuidesRootFragment guidesRootFragment);
}
