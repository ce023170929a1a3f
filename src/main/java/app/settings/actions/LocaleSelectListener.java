/*
 * Dialog click handler that passes the tapped language to the fragment's SettingsViewModel through
 * changeLanguage.
 */
package app.settings.actions;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.settings.SettingsFragment;
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel;

import java.util.List;

import app.settings.Language;

public final class LocaleSelectListener implements DialogInterface.OnClickListener {

  public final SettingsFragment fragment;
  public final List items;

  public LocaleSelectListener(SettingsFragment fragment, List items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
    SettingsFragment fragment = this.fragment;
    List items = this.items;
    SettingsViewModel viewModel = fragment.getViewModel();
    // items is a raw List, so each element is cast here. An element that is not a Language throws
    // ClassCastException, and an index past the end throws IndexOutOfBoundsException.
    Language selectedLanguage = (Language) items.get(index);
    viewModel.changeLanguage(selectedLanguage);
  }
}
