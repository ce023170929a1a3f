/*
 * Two shared instances are built once in the static block, with modes 0 and 1, and both only
 * dismiss the clicked dialog, whatever button was pressed.
 */
package app.auth2;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.auth.LoginFragment;

import compositionlist.BaseCompositionListFragment;

public final class ScopedDismissListener implements DialogInterface.OnClickListener {
    public static final ScopedDismissListener dismissLogin;
    public static final ScopedDismissListener dismissSort;
    public final int mode;

    static {
        dismissLogin = new ScopedDismissListener(0);
        dismissSort = new ScopedDismissListener(1);
    }

    /**
     * Any mode other than 0 takes the default branch, which also just dismisses.
     */
    public ScopedDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                int zeroIndex = LoginFragment.ZERO_INDEX;
                dialogInterface.dismiss();
                return;
            default:
                int initialValue = BaseCompositionListFragment.initialValue;
                dialogInterface.dismiss();
                return;
        }
    }
}
