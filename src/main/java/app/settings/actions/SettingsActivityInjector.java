/*
 * Component contract that SettingsContextListener casts the activity's component to, for injecting
 * SettingsActivity.
 */
package app.settings.actions;

import com.solvirex.tacter.tft.sections.settings.SettingsActivity;

public interface SettingsActivityInjector {
    void injectActivity(SettingsActivity activity);
}
