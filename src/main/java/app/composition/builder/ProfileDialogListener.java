/*
 * Dialog button listener with two shared instances, dismissOnly and readOnly; both kinds end by
 * dismissing the dialog, so the instances act alike.
 */
package app.composition.builder;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;
import com.solvirex.tacter.tft.sections.profile.ProfileFragment;


public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances hold only kind, so one can serve many dialogs.
     */
    public static final ProfileDialogListener dismissOnly = new ProfileDialogListener(0);
    public static final ProfileDialogListener readOnly = new ProfileDialogListener(1);
    /**
     * 0 and any other value lead to the same dismiss; kind only picks which branch runs.
     */
    public final int kind;

    public ProfileDialogListener(int kind) {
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
                // ProfileFragment.$$delegatedProperties (read by the decompiled code) is Kotlin-synthetic, not reachable from Java
                dialogInterface.dismiss();
                return;
        }
    }
}
