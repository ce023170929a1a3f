/*
 * Handles dialog button clicks for CompositionBuilderActivity; the button index is not consulted,
 * only kind. Kind 0 launches the confirm-discard-positioning work on the view model and dismisses.
 * Any other kind dismisses and opens CompositionBuilderLoginActivity.
 */
package app.composition.builder;

import android.content.DialogInterface;
import android.content.Intent;

import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderLoginActivity;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel;


public final class CompositionBuilderDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CompositionBuilderActivity activity;

    public CompositionBuilderDialogListener(CompositionBuilderActivity compositionBuilderActivity, int kind) {
        this.kind = kind;
        this.activity = compositionBuilderActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                CompositionBuilderActivity activity = this.activity;
                int defaultIndex = CompositionBuilderActivity.DEFAULT_INDEX;
                CompositionBuilderViewModel viewModel = activity.getViewModel();
                // The work is handed to the view model first; the dialog is dismissed afterwards.
                HandleConfirmDiscardPositioningCoroutineKt.launchConfirmDiscardPositioning(viewModel);
                dialogInterface.dismiss();
                return;
            default:
                CompositionBuilderActivity activity2 = this.activity;
                int defaultIndex2 = CompositionBuilderActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                // The login screen is started from the builder activity, which stays in the back
                // stack because it is not finished here.
                activity2.startActivity(new Intent(activity2, CompositionBuilderLoginActivity.class));
                return;
        }
    }
}
