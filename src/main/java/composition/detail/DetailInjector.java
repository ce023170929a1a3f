package composition.detail;

import app.itembuilder.ui.ItemBuilderFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface DetailInjector {
    void injectDetailTabFragment(ItemBuilderFragment detailTabFragment);
}
