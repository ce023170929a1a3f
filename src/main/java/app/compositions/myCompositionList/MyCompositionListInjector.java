/*
 * Declares the one method a component uses to inject a MyCompositionListFragment, which is passed
 * in; nothing is returned.
 */
package app.compositions.myCompositionList;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface MyCompositionListInjector {
    void injectMyCompositionListFragment(MyCompositionListFragment myCompositionListFragment);
}
