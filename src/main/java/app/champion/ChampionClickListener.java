/*
 * Routes a click on the champion list screen to one view-model call, chosen by the action code
 * fixed at construction. Each branch gets the view model from the held fragment when the click
 * happens, not at construction. Codes 1 to 4 call cancelLoading() first; code 0 and the default
 * branch do not. Codes 0, 3 and 4 start coroutine objects through CoroutineLauncher.n on
 * f.j_2.i(viewModel), while 1, 2 and the default branch call the view model directly.
 */
package app.champion;

import android.view.View;

import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment;
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel;

import java.util.Objects;

import interop.CoroutineLauncher;

import interop.jo1;

/**
 * Click listener for the champion list screen.
 * {@link #action} selects which view model call runs on click.
 */
public final class ChampionClickListener implements android.view.View.OnClickListener {

    /**
     * Codes 0 to 4 each have their own branch. Any other value, including a negative one, falls to
     * the default branch, which only reloads champions.
     */
    public final int action;
    public final ChampionListFragment fragment;

    public ChampionClickListener(ChampionListFragment source, int action) {
        this.action = action;
        this.fragment = source;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ChampionListFragment fragment = this.fragment;
                ChampionListFragment.Companion companion = ChampionListFragment.Companion;
                jo1.f(fragment, "this$0");
                ChampionListViewModel viewModel = fragment.getViewModel();
                Object state = viewModel.getState();
                // A click with code 0 does nothing unless the state is Loaded and, below, its
                // briraFenState is ChampionSelected.
                if (state instanceof ChampionListViewModel.ViewState.Loaded) {
                    ChampionListViewModel.ViewState.Loaded loadedState = ((ChampionListViewModel.ViewState.Loaded) state);
                    if (loadedState.briraFenState instanceof ChampionListViewModel.DetailsState.ChampionSelected) {
                        // Both the view model and the Loaded state read above are passed to
                        // SeeDetailsCoroutine.
                        CoroutineLauncher.n(f.j_2.i(viewModel), null, null, new SeeDetailsCoroutine(viewModel, loadedState, null), 3, null);
                    }
                }
                break;
            case 1:
                fragment = this.fragment;
                companion = ChampionListFragment.Companion;
                jo1.f(fragment, "this$0");
                fragment.getViewModel().cancelLoading();
                break;
            case 2:
                fragment = this.fragment;
                companion = ChampionListFragment.Companion;
                jo1.f(fragment, "this$0");
                fragment.getViewModel().cancelLoading();
                // This is the same reload as the default branch, but cancelLoading() is called
                // before it.
                fragment.getViewModel().loadChampions();
                break;
            case 3:
                fragment = this.fragment;
                companion = ChampionListFragment.Companion;
                jo1.f(fragment, "this$0");
                fragment.getViewModel().cancelLoading();
                viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // This runs after cancelLoading(). The view model is fetched again after the
                // cancel and checked non-null before the coroutine is built.
                CoroutineLauncher.n(f.j_2.i(viewModel), null, null, new FilterByCostCoroutine(viewModel, null), 3, null);
                break;
            case 4:
                fragment = this.fragment;
                companion = ChampionListFragment.Companion;
                jo1.f(fragment, "this$0");
                fragment.getViewModel().cancelLoading();
                viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // Same sequence as code 3, but it builds FilterByTierCoroutine instead.
                CoroutineLauncher.n(f.j_2.i(viewModel), null, null, new FilterByTierCoroutine(viewModel, null), 3, null);
                break;
            default:
                fragment = this.fragment;
                companion = ChampionListFragment.Companion;
                jo1.f(fragment, "this$0");
                // This is the only branch with no cancelLoading() call before the view-model call.
                fragment.getViewModel().loadChampions();
                break;
        }
    }
}
