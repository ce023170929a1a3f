/*
 * Declares the injection entry point that CompositionSearchTabsBaseFragment reaches by casting its
 * generated component.
 */
package app.composition.filter;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.compositionList.search.CompositionSearchTabsFragment;

public interface CompositionSearchTabsInjector {
    void injectCompositionSearchTabs(CompositionSearchTabsFragment object);
}
