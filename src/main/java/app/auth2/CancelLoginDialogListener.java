/*
 * Dismisses the dialog that was clicked, whatever button index fired. One stateless shared
 * instance serves each dialog that registers it.
 */
package app.auth2;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.auth.LoginFragment;

public final class CancelLoginDialogListener implements DialogInterface.OnClickListener {
    public static final CancelLoginDialogListener instance = new CancelLoginDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = LoginFragment.ZERO_INDEX;
        dialogInterface.dismiss();
    }
}
