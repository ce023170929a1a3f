package app.itembuilder.ui;

import com.solvirex.tacter.tft.sections.items.ItemsFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface ItemBuilderInjector {
    void injectItemsFragment(ItemsFragment itemsFragment);
}
