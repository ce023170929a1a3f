/*
 * Closes the clicked dialog and nothing else; the button index is ignored. The single static
 * instance is shared, since the listener holds no state.
 */
package app.auth2;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.auth.LoginFragment;

public final class CloseLoginDialogListener implements DialogInterface.OnClickListener {
    public static final CloseLoginDialogListener instance = new CloseLoginDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = LoginFragment.ZERO_INDEX;
        dialogInterface.dismiss();
    }
}
