package compositionlist;

import compositionlist.CompositionListFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface SummonerMapper {
    void injectSearchCompositionListFragment(CompositionListFragment searchCompositionListFragment);
}
