/*
 * Dialog button listener that only dismisses the dialog; the two shared instances differ in kind,
 * yet both kinds take the same dismiss path.
 */
package app.composition.builder;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;


public final class CompositionDialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Holding nothing but kind, these shared instances can be attached to any number of dialogs.
     */
    public static final CompositionDialogDismissListener dismissOnly = new CompositionDialogDismissListener(0);
    public static final CompositionDialogDismissListener readOnly = new CompositionDialogDismissListener(1);
    public final int kind;

    public CompositionDialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int defaultIndex = CompositionBuilderActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            // Any kind other than 0, readOnly included, lands here.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
