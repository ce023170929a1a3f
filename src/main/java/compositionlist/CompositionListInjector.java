package compositionlist;

import compositionlist.CompositionListFragment3;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface CompositionListInjector {
    void injectCompositionListFragment(CompositionListFragment3 compositionListFragment);
}
