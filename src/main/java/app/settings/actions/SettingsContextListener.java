/*
 * Injects a HiltSettingsActivity once its context becomes available, using the activity's own
 * component cast to SettingsActivityInjector.
 */
package app.settings.actions;

import android.content.Context;

import com.solvirex.tacter.tft.sections.settings.SettingsActivity;

public class SettingsContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltSettingsActivity activity;

    public SettingsContextListener(HiltSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting the shared injected flag first makes any later callback do nothing, even if the
        // injection threw.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsActivityInjector) activity.generatedComponent()).injectActivity((SettingsActivity) activity);
        }
    }
}
