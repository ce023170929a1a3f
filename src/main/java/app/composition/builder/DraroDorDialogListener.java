/*
 * Dialog button listener kept as two shared instances: dismissOnly closes the dialog, while
 * readOnly does nothing in onClick.
 */
package app.composition.builder;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;


public final class DraroDorDialogListener implements DialogInterface.OnClickListener {
    public static final DraroDorDialogListener dismissOnly = new DraroDorDialogListener(0);
    public static final DraroDorDialogListener readOnly = new DraroDorDialogListener(1);
    /**
     * Only 0 dismisses; 1 and every other value are ignored.
     */
    public final int kind;

    public DraroDorDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int defaultIndex = CompositionBuilderActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            default:
                // Any kind other than 0 returns without touching the dialog.
                return;
        }
    }
}
