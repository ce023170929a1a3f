/*
 * One dialog click listener class serves three dialogs, and the constructor chooses which. Mode 0
 * runs a supplied action and closes the dialog. Mode 1 passes the option at the clicked index to a
 * summoner options dialog's callback. Mode 2 starts a delete on a view model's scope when that
 * view model shows content. The target field holds whatever the constructor received, and onClick
 * casts it back by mode, so mode and target must always be set together.
 */
package app.auth2;

import android.content.DialogInterface;

import app.summoner.ui.SummonerOptionsDialog;
import app.drarodor.DeleteConfirmedActionKt;

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment;
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import interop.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import interop.jo1;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Only 0, 1 or 2 is ever stored; any value other than 0 or 1 falls into the fragment branch of
     * onClick.
     */
    public final int mode;
    public final Object target;

    public DialogButtonListener(Function0 action) {
        this.mode = 0;
        this.target = action;
    }

    public DialogButtonListener(MyDraroDorFragment fragment) {
        this.mode = 2;
        this.target = fragment;
    }

    public DialogButtonListener(SummonerOptionsDialog dialog) {
        this.mode = 1;
        this.target = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                Function0 action = (Function0) this.target;
                // LoginFragment.ZERO_INDEX (0) in the decompiled code, read here without tying this
                // shared listener to the login screen.
                int zeroIndex = 0;
                jo1.f(action, "$actionNegative");
                // The action runs before dismiss, so it executes while the dialog is still
                // showing.
                action.invoke();
                dialogInterface.dismiss();
                return;
            case 1:
                SummonerOptionsDialog summonerOptionsDialog = (SummonerOptionsDialog) this.target;
                int defaultSelection = SummonerOptionsDialog.DEFAULT_SELECTION;
                jo1.f(summonerOptionsDialog, "this$0");
                Function1 function1 = summonerOptionsDialog.getOnOptionSelected();
                List list = summonerOptionsDialog.options;
                if (list != null) {
                    // which is the clicked row, used directly as the list index: tapping the third
                    // row (which = 2) passes options.get(2). This branch never dismisses the
                    // dialog.
                    function1.invoke(list.get(which));
                    return;
                } else {
                    // If options was never set, this branch never returns normally; it calls jo1.m
                    // and then throws.
                    jo1.m("options");
                    throw null;
                }
            default:
                MyDraroDorFragment myDraroDorFragment = (MyDraroDorFragment) this.target;
                // Decompiled read of the fragment's private delegate table (jk.i_2[] = KProperty[]), unused:
                // MyDraroDorFragment.delegatedProperties
                jo1.f(myDraroDorFragment, "this$0");
                MyDraroDorViewModel viewModel = myDraroDorFragment.getViewModel();
                Object state = viewModel.getState();
                // In any state other than Content, the click does nothing and no delete is
                // launched.
                if (state instanceof MyDraroDorViewModel.ViewState.Content) {
                    // The confirmed delete (app.drarodor's deleteConfirmedAction) is the launched block.
                    CoroutineLauncher.n(ViewModelKt.getViewModelScope(viewModel), null, null, (Function2) (scope, continuation) -> DeleteConfirmedActionKt.deleteConfirmedAction(viewModel, (Continuation) continuation), 3, null);
                    return;
                }
                return;
        }
    }
}
