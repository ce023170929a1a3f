package app.trait;

import app.trait.TraitListFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface TraitInjector {
    void injectTabPageFragment(TraitListFragment tabPageFragment);
}
