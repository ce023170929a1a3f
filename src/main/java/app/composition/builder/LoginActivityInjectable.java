/*
 * Implemented by the generated component so LoginActivityInjector can inject a
 * CompositionBuilderLoginActivity.
 */
package app.composition.builder;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderLoginActivity;

public interface LoginActivityInjectable {
    void injectLogin(CompositionBuilderLoginActivity activity);
}
