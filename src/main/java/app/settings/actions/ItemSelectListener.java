/*
 * Dialog click handler that opens the settings section matching the tapped choice, through the
 * fragment's SettingsViewModel.
 */
package app.settings.actions;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.settings.SettingsFragment;
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel;

import app.settings.NavSection;

public final class ItemSelectListener implements DialogInterface.OnClickListener {

  public final SettingsFragment fragment;
  public final NavSection[] items;

  public ItemSelectListener(SettingsFragment fragment, NavSection[] items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
    SettingsFragment fragment = this.fragment;
    NavSection[] items = this.items;
    SettingsViewModel viewModel = fragment.getViewModel();
    // index is used directly as a position in items, so tapping the choice at position 2 opens
    // items[2]; an index outside the array throws ArrayIndexOutOfBoundsException.
    NavSection section = items[index];
    viewModel.openSection(section);
  }
}
