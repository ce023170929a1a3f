/*
 * Dismisses the clicked dialog regardless of which button was pressed. It keeps no state, so one
 * shared static instance can be attached to many dialogs.
 */
package app.auth2;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.auth.LoginFragment;

public final class ConfirmLoginDialogListener implements DialogInterface.OnClickListener {
    public static final ConfirmLoginDialogListener instance = new ConfirmLoginDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = LoginFragment.ZERO_INDEX;
        dialogInterface.dismiss();
    }
}
