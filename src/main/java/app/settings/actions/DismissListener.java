/*
 * Shared stateless click handler that dismisses whichever dialog it is attached to, whatever
 * button or item index was clicked.
 */
package app.settings.actions;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
  public static final DismissListener INSTANCE = new DismissListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
    dialogInterface.dismiss();
  }
}
