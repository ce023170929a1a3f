/*
 * Bridges BaseHiltActivity's context-available callback to Hilt member injection via the
 * LoginActivityInjectable component.
 */
package app.composition.builder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderLoginActivity;

/**
 * Injects the login activity's dependencies once, when a context becomes available.
 */
public class LoginActivityInjector implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public LoginActivityInjector(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is raised before injecting, so repeated callbacks do nothing; the component
            // and activity casts throw if either type does not match.
            activity.injected = true;
            ((LoginActivityInjectable) activity.generatedComponent()).injectLogin((CompositionBuilderLoginActivity) activity);
        }
    }
}
