/*
 * Confirm-button listener for a dialog that deletes a summoner from the profile. On click it
 * checks the captured fragment, id and name for null. It then starts DeleteSummonerAction in the
 * ProfileFragment view model's scope through CoroutineLauncher.launch and closes the dialog. The
 * button index n is not used.
 */
package app.hilt.profile;

import android.content.DialogInterface;

import com.solvirex.tacter.tft.sections.profile.ProfileFragment;
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel;

import java.util.Objects;

import app.ui.util.ResultKt;
import interop.CoroutineLauncher;
import interop.Intrinsics;
import kotlin.reflect.KProperty;

public final class SummonerNameConfirmListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;
    public final String summonerId;
    public final String summonerName;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final ProfileFragment fragment = this.fragment;
        final String summonerId = this.summonerId;
        final String summonerName = this.summonerName;
        final KProperty[] $$delegatedProperties = ProfileFragment.$$delegatedProperties;
        // Each check throws, with the given parameter name, if the captured value is null, before
        // any work starts.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(summonerId, "$idSummoner");
        Intrinsics.checkNotNullParameter(summonerName, "$summonerName");
        final ProfileViewModel viewModel = fragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model, so nothing is launched.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(summonerId, "id");
        Intrinsics.checkNotNullParameter(summonerName, "summonerName");
        // The deletion runs in the view model's scope, so it keeps going after the dialog is gone;
        // this call only starts it and returns.
        CoroutineLauncher.launch(ResultKt.getViewModelScope(viewModel), null, null, new DeleteSummonerAction(viewModel, summonerId, summonerName, null), 3, null);
        // The dialog is dismissed after the launch, so it closes even while the deletion is still
        // running.
        dialogInterface.dismiss();
    }

    public SummonerNameConfirmListener(final ProfileFragment fragment, final String summonerId, final String summonerName) {
        this.fragment = fragment;
        this.summonerId = summonerId;
        this.summonerName = summonerName;
    }
}
