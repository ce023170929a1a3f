package compositionlist;

import compositionlist.CompositionListFragment2;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface CompositionListFragmentInjector {
    void injectCompositionListFragment2(CompositionListFragment2 compositionListFragment2);
}
