/*
 * Implemented by the generated component so CompositionBuilderInjector can inject a
 * CompositionBuilderActivity through it.
 */
package app.composition.builder;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;

public interface CompositionBuilderInjectable {
    void injectCompositionBuilder(CompositionBuilderActivity activity);
}
