/*
 * Injection hook that TabsFragmentBase.inject casts its component to before injecting the tabs
 * fragment.
 */
package app.compositions2;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment;

public interface CompositionsTabsInjector {
    void injectTabs(CompositionsTabsFragment compositionsTabsFragment);
}
