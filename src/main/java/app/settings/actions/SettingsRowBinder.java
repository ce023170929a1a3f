/*
 * Attaches a SettingsClickListener, carrying the fragment and the row index, to a settings row,
 * then returns the fragment's binding for further use.
 */
package app.settings.actions;

import android.widget.LinearLayout;

import com.solvirex.tacter.tft.sections.settings.SettingsFragment;

import com.solvirex.tacter.tft.databinding.FragmentSettingsBinding;

public final class SettingsRowBinder {
  public static FragmentSettingsBinding bindRow(SettingsFragment fragment, int index, LinearLayout content) {
    content.setOnClickListener(new SettingsClickListener(fragment, index));
    return fragment.getBinding();
  }
}
