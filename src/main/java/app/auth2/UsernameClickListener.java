/*
 * Handles the username screen's button clicks, using one class for four buttons selected by the
 * mode passed in. Mode 0 submits the accepted username on the view model's IO dispatcher. Mode 1
 * navigates to the login screen. Mode 2 finishes the activity, first starting the splash screen
 * when the flow began in onboarding. Any other mode only finishes the activity. Each branch acts
 * on the UsernameFragment held since construction.
 */
package app.auth2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.solvirex.tacter.tft.auth.LoginFragment;
import com.solvirex.tacter.tft.auth.UsernameFragment;
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection;
import com.solvirex.tacter.tft.sections.splash.SplashActivity;

import java.util.Objects;

import app.di.ActionGlobalToLoginFragment;
import interop.jo1;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDirections;
import app.ui.util.NavigationHelper;
import interop.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UsernameClickListener implements View.OnClickListener {
    public final int mode;
    public final UsernameFragment fragment;

    public UsernameClickListener(UsernameFragment usernameFragment, int mode) {
        this.mode = mode;
        this.fragment = usernameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavDirections directions;
        switch (this.mode) {
            case 0:
                UsernameFragment usernameFragment = this.fragment;
                int zeroValue = UsernameFragment.zero;
                jo1.f(usernameFragment, "this$0");
                UsernameViewModel viewModel = usernameFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // Mode 0 starts the username submission as a task on the view model's own
                // dispatcher, so the click returns at once.
                // The name submitted is the one the check accepted (Next shows only in that state).
                String accepted = ((UsernameState2.UsernameAccepted) viewModel.getUsernameUiState().getValue()).getUsername();
                // The name is read once before launch and captured by the block, so a later state
                // change does not alter what gets submitted.
                CoroutineLauncher.n(ViewModelKt.getViewModelScope(viewModel), viewModel.getIoDispatcher(), null, (Function2) (scope, continuation) -> UpdateServerUsernameContinuationKt.updateServerUsername(viewModel, accepted, (Continuation) continuation), 2, null);
                return;
            case 1:
                UsernameFragment fragment = this.fragment;
                int zeroValue1 = UsernameFragment.zero;
                jo1.f(fragment, "this$0");
                // Both branches build directions from the same trigger section and the LOGIN
                // initial view. Only the action type differs: ActionGlobalToLoginFragment when the
                // trigger is PROFILE, and GoToLoginAction otherwise.
                if (fragment.getArgs().getTriggerSection() == AuthTriggerSection.PROFILE) {
                    AuthTriggerSection triggerSection = fragment.getArgs().getTriggerSection();
                    LoginFragment.LoginInitialView loginInitialView = LoginFragment.LoginInitialView.LOGIN;
                    jo1.f(triggerSection, "triggerSection");
                    jo1.f(loginInitialView, "loginInitialView");
                    directions = new ActionGlobalToLoginFragment(triggerSection, loginInitialView, null);
                } else {
                    AuthTriggerSection triggerSection2 = fragment.getArgs().getTriggerSection();
                    LoginFragment.LoginInitialView loginInitialView2 = LoginFragment.LoginInitialView.LOGIN;
                    jo1.f(triggerSection2, "triggerSection");
                    jo1.f(loginInitialView2, "loginInitialView");
                    directions = new GoToLoginAction(triggerSection2, loginInitialView2, null);
                }
                // The controller comes from the nav host that contains this fragment, and
                // NavigationHelper performs the move.
                NavController navController = NavHostFragment.findNavController(fragment);
                jo1.b(navController, "NavHostFragment.findNavController(this)");
                NavigationHelper.navigate(navController, directions);
                return;
            case 2:
                UsernameFragment fragment2 = this.fragment;
                int zeroValue2 = UsernameFragment.zero;
                jo1.f(fragment2, "this$0");
                // From onboarding, SplashActivity is started before the current activity finishes,
                // so the splash screen replaces this one rather than the screen simply closing.
                if (fragment2.getArgs().getTriggerSection() == AuthTriggerSection.ON_BOARDING) {
                    fragment2.startActivity(new Intent(fragment2.requireContext(), (Class<?>) SplashActivity.class));
                    fragment2.requireActivity().finish();
                    return;
                }
                fragment2.requireActivity().finish();
                return;
            // Modes 3 and above only finish the activity, without the onboarding restart.
            default:
                Fragment fragment3 = this.fragment;
                int zeroValue3 = UsernameFragment.zero;
                jo1.f(fragment3, "this$0");
                fragment3.requireActivity().finish();
                return;
        }
    }
}
