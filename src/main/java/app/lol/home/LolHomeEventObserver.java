package app.lol.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate;
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate$1$onCreate$1$1;
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeFragment;
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel;
import com.solvirex.tacter.tft.lol.sections.home.summonerlist.LOLHomeSummonerListFragment;
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecFragment;
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolEntryScreen;
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolNavSource;
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchSource;
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion;

import analytics2.LolSummonerEvent;
import app.di.ShowSearchSummonerDialog;
import app.ui.util.NavigationHelper;
import app.ui.util.ResultKt;
import flow.MutableValueFlow;
import interop.CoroutineLauncher;

/**
 * One observer for three roles, chosen by kind: 0 handles summoner-list actions, 1 handles search
 * results, and any other value registers a lifecycle observer for a view binding delegate. The
 * type of owner must match kind, or a cast fails.
 */
public final class LolHomeEventObserver implements Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                LOLHomeFragment homeFragment = (LOLHomeFragment) this.owner;
                LOLHomeSummonerListFragment.SummonerAction action = (LOLHomeSummonerListFragment.SummonerAction) obj;
                int index = LOLHomeFragment.DEFAULT_INDEX;

                // Action subtypes other than these three fall through with no effect.
                if (action instanceof LOLHomeSummonerListFragment.SummonerAction.ChangeSummonerAction) {
                    LOLHomeSummonerListFragment.SummonerAction.ChangeSummonerAction changeAction =
                            (LOLHomeSummonerListFragment.SummonerAction.ChangeSummonerAction) action;
                    String summonerId = changeAction.summonerId;
                    SummonerRegion region = changeAction.region;
                    LOLHomeViewModel model = homeFragment.getViewModel();

                    // The new state does not depend on the value read, so each retry only swaps in
                    // the same Content for the chosen summoner.
                    MutableValueFlow uiState = model.uiState;
                    Object current;
                    // Retries until the state swap succeeds; the event is logged on every attempt.
                    do {
                        current = uiState.getValue();
                        model.analyticsTracker.logIfEnabled(new LolSummonerEvent.SwitchLolSummoner(LolNavSource.SUMMONER_LIST));
                    } while (!uiState.compareAndSet(current, new LOLHomeViewModel.UiState.Content(summonerId, region)));
                } else if (action instanceof LOLHomeSummonerListFragment.SummonerAction.AddSummonerAction) {
                    LOLHomeViewModel model = homeFragment.getViewModel();
                    LolEntryScreen section = LolEntryScreen.SUMMONER_LIST;

                    model.analyticsTracker.logIfEnabled(new LolSummonerEvent.WillAddOwnLolSummoner(
                            model.sessionId, section));
                    ShowSearchSummonerDialog dialog = new ShowSearchSummonerDialog(
                            false);
                    NavController controller = NavHostFragment.findNavController(homeFragment);
                    NavigationHelper.navigate(controller, dialog);
                } else if (action instanceof LOLHomeSummonerListFragment.SummonerAction.RemoveSummonerAction) {
                    LOLHomeSummonerListFragment.SummonerAction.RemoveSummonerAction removeAction =
                            (LOLHomeSummonerListFragment.SummonerAction.RemoveSummonerAction) action;
                    String summonerId = removeAction.summonerId;
                    String summonerName = removeAction.summonerName;
                    SummonerRegion region = removeAction.region;
                    LOLHomeViewModel model = homeFragment.getViewModel();

                    // Removal is launched as a coroutine, so this handler returns before the
                    // summoner is actually removed.
                    CoroutineLauncher.launch(ResultKt.viewModelScope(model), null, null,
                            new RemoveSummonerContinuation(model, summonerId, summonerName, region, null), 3, null);
                }
                break;
            }
            case 1: {
                LOLHomeFragment homeFragment = (LOLHomeFragment) this.owner;
                LOLTorteTecFragment.SearchResult result
                        = (LOLTorteTecFragment.SearchResult) obj;
                int index = LOLHomeFragment.DEFAULT_INDEX;

                String summonerId = result.summonerId;
                String summonerName = result.summonerName;
                LolSearchSource searchSource = LolSearchSource.SUMMONER_RESULT;
                SummonerRegion region = result.region;
                LolEntryScreen entryScreen = LolEntryScreen.SUMMONER_LIST;

                // Name comes before id here, the reverse of the order the result fields are read.
                homeFragment.getViewModel().addSummoner(summonerName, summonerId, region, searchSource, entryScreen);
                break;
            }
            default: {
                FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate) this.owner;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                // Each emitted lifecycle owner gets a new observer; emitting the same owner twice
                // adds two.
                lifecycleOwner.getLifecycle().addObserver(new FragmentViewBindingDelegate$1$onCreate$1$1(delegate));
                break;
            }
        }
    }

    public LolHomeEventObserver(FragmentViewBindingDelegate delegate) {
        this.kind = 2;
        this.owner = delegate;
    }

    /**
     * Only kinds 0 and 1 suit a LOLHomeFragment owner. Other values reach the default branch, and
     * its cast to FragmentViewBindingDelegate fails.
     */
    public LolHomeEventObserver(LOLHomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
