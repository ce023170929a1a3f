/*
 * Component contract that HiltSettingsFragment casts its Hilt component to, for injecting
 * SettingsFragment.
 */
package app.settings.actions;

import com.solvirex.tacter.tft.sections.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}
