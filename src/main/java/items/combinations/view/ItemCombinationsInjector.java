package items.combinations.view;

import items.combinations.view.ItemCombinationsFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface ItemCombinationsInjector {
    void injectInfoPanelFragment(ItemCombinationsFragment infoPanelFragment);
}
