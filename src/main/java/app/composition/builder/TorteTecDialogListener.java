/*
 * Dialog button listener with two shared instances, dismissOnly and readOnly, whose branches both
 * end by dismissing the dialog.
 */
package app.composition.builder;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;
import com.solvirex.tacter.tft.sections.profile.TorteTecFragment;

public final class TorteTecDialogListener implements DialogInterface.OnClickListener {
    public static final TorteTecDialogListener dismissOnly = new TorteTecDialogListener(0);
    public static final TorteTecDialogListener readOnly = new TorteTecDialogListener(1);
    /**
     * Fixed at construction; the two static instances use 0 and 1.
     */
    public final int kind;

    public TorteTecDialogListener(int kind) {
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
                // Any kind other than 0, readOnly included, dismisses exactly as kind 0 does.
                int defaultSelection = TorteTecFragment.DEFAULT_SELECTION;
                dialogInterface.dismiss();
                return;
        }
    }
}
