/*
 * Dismisses whichever dialog was clicked and ignores the button index. It is stateless, so the one
 * static instance is shared by all users.
 */
package app.auth2;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.auth.LoginFragment;

public final class DismissLoginDialogListener implements DialogInterface.OnClickListener {
    public static final DismissLoginDialogListener instance = new DismissLoginDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = LoginFragment.ZERO_INDEX;
        dialogInterface.dismiss();
    }
}
