package app.guides;

import app.guides.GuideListFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface GuidesFragmentInjector {
    void injectCompositionsFragment(GuideListFragment compositionsFragment);
}
