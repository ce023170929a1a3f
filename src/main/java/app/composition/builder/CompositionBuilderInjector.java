/*
 * Bridges the activity's context-available callback to Hilt member injection through the
 * CompositionBuilderInjectable component.
 */
package app.composition.builder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;

/**
 * Injects the composition builder's dependencies once, when a context becomes available.
 */
public class CompositionBuilderInjector implements OnContextAvailableListener {
    public final BaseHiltViewActivity activity;

    public CompositionBuilderInjector(BaseHiltViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is raised before injecting, so a repeated callback does nothing. The
            // component must implement CompositionBuilderInjectable and the activity must be a
            // CompositionBuilderActivity, or a cast throws.
            activity.injected = true;
            ((CompositionBuilderInjectable) activity.generatedComponent()).injectCompositionBuilder((CompositionBuilderActivity) activity);
        }
    }
}
