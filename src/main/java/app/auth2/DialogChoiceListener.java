/*
 * Routes a dialog click to one of three view-model actions, and the constructor chooses which.
 * Mode 0 submits the email typed into a login dialog for a password reset. Mode 1 applies the
 * sorting option at the clicked index to a composition list. Mode 2 launches a settings log-out
 * with a stored string. Each constructor pairs a mode with the target and argument objects that
 * onClick casts back, so the three fields must stay consistent. Each action is launched as a
 * coroutine on its view model's scope, so onClick returns without waiting for the work.
 */
package app.auth2;

import android.content.DialogInterface;
import android.widget.EditText;

import app.composition.ui.PositioningItemBinding;

import com.solvirex.tacter.tft.auth.LoginFragment;
import com.solvirex.tacter.tft.auth.LoginViewModel;
import com.solvirex.tacter.tft.sections.settings.SettingsFragment;
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel;

import compositionlist.BaseCompositionListFragment;
import compositionlist.ChangeSortingTask;
import compositionlist.CompositionListViewModel;
import compositionlist.SortingOption;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import app.settings.actions.SettingsLogOutCoroutineKt;
import interop.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import interop.jo1;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * The second object the mode needs: the login fragment in mode 0, the option list in mode 1,
     * or the string handed to the log-out coroutine in mode 2.
     */
    public final Object argument;

    public DialogChoiceListener(SettingsFragment settingsFragment, String value) {
        this.mode = 2;
        this.target = settingsFragment;
        this.argument = value;
    }

    public DialogChoiceListener(BaseCompositionListFragment compositionListFragment, List options) {
        this.mode = 1;
        this.target = compositionListFragment;
        this.argument = options;
    }

    public DialogChoiceListener(PositioningItemBinding binding, LoginFragment loginFragment) {
        this.mode = 0;
        this.target = binding;
        this.argument = loginFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                PositioningItemBinding positioningItemBinding = (PositioningItemBinding) this.target;
                LoginFragment loginFragment = (LoginFragment) this.argument;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                jo1.f(positioningItemBinding, "$dialogBinding");
                jo1.f(loginFragment, "this$0");
                // The binding's firstView must be an EditText, and its text is copied into a
                // String at click time.
                String input = ((EditText) positioningItemBinding.firstView).getText().toString();
                if (StringsKt.isBlank(input)) {
                    // Blank input, whether empty or only spaces, returns before launching and
                    // before dismissing, so the dialog stays open for another try.
                    return;
                }
                LoginViewModel loginViewModel = loginFragment.getViewModel();
                Objects.requireNonNull(loginViewModel);
                // The input string is read before the task is launched, so dismissing right after
                // does not affect what gets submitted.
                // The typed email goes to app.auth2's forgotPassword, the launched block.
                CoroutineLauncher.n(ViewModelKt.getViewModelScope(loginViewModel), null, null, (Function2) (scope, continuation) -> ForgotPasswordContinuationKt.forgotPassword(input, loginViewModel, (Continuation) continuation), 3, null);
                dialogInterface.dismiss();
                return;
            case 1:
                BaseCompositionListFragment compositionListFragment = (BaseCompositionListFragment) this.target;
                List list = (List) this.argument;
                int initialValue = BaseCompositionListFragment.initialValue;
                jo1.f(compositionListFragment, "this$0");
                jo1.f(list, "$options");
                // Unlike mode 0, this branch dismisses before the sort is applied.
                dialogInterface.dismiss();
                // which indexes the option list directly, so which = 1 picks the second
                // SortingOption.
                SortingOption sortingOption = (SortingOption) list.get(which);
                CompositionListViewModel viewModel = (CompositionListViewModel) compositionListFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                jo1.f(sortingOption, "sortBy");
                // ChangeSortingTask, built from the view model and the chosen option, is passed as
                // the launched block.
                CoroutineLauncher.n(ViewModelKt.getViewModelScope(viewModel), null, null, new ChangeSortingTask(viewModel, sortingOption), 3, null);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                String str = (String) this.argument;
                // Decompiled read of the fragment's private delegate table (jk.i_2[] = KProperty[]), unused:
                // SettingsFragment.bindingProperties
                jo1.f(settingsFragment, "this$0");
                SettingsViewModel settingsViewModel = settingsFragment.getViewModel();
                Objects.requireNonNull(settingsViewModel);
                // The constructor's string goes unchanged to the log-out coroutine, and this
                // branch leaves the dialog open.
                CoroutineLauncher.n(ViewModelKt.getViewModelScope(settingsViewModel), null, null, (Function2) (scope, continuation) -> SettingsLogOutCoroutineKt.settingsLogOutCoroutine(settingsViewModel, str, (Continuation) continuation), 3, null);
                return;
        }
    }
}
