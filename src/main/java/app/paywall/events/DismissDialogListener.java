/*
 * Single shared, stateless dialog click listener whose handler takes no action, leaving the dialog
 * to its default handling.
 */
package app.paywall.events;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.paywall.PayWallActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int noOrigin = PayWallActivity.NO_ORIGIN;
    }
}
