/*
 * Single Observer whose behaviour is picked by a kind code. Kind 0 reacts to summoner-list actions
 * (switch, add or remove a summoner). Kind 1 adds a summoner taken from a search screen result.
 * Kind 2 attaches a view-binding delegate's cleaner to the lifecycle of each emitted lifecycle
 * owner. The owner field holds the home fragment for kinds 0 and 1 and the delegate for kind 2,
 * and each branch casts both the owner and the emitted value to the type it expects.
 */
package app.lol.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate;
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
import kotlinx.coroutines.flow.MutableStateFlow;
import interop.CoroutineLauncher;

public final class LolHomeEventObserver implements Observer {
    /**
     * Chooses the branch in onChanged and fixes which type owner must have.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 and 1 need a LOLHomeFragment owner; any other kind reaches the default branch,
        // which casts the owner to FragmentViewBindingDelegate.
        switch (this.kind) {
            case 0: {
                LOLHomeFragment homeFragment = (LOLHomeFragment) this.owner;
                LOLHomeSummonerListFragment.SummonerAction action = (LOLHomeSummonerListFragment.SummonerAction) obj;
                int index = LOLHomeFragment.DEFAULT_INDEX;

                // An action of none of the three handled types is ignored.
                if (action instanceof LOLHomeSummonerListFragment.SummonerAction.ChangeSummoner) {
                    LOLHomeSummonerListFragment.SummonerAction.ChangeSummoner changeAction =
                            (LOLHomeSummonerListFragment.SummonerAction.ChangeSummoner) action;
                    String summonerId = changeAction.getSummonerId();
                    SummonerRegion region = changeAction.getRegion();
                    LOLHomeViewModel model = homeFragment.getViewModel();

                    MutableStateFlow<LOLHomeViewModel.UiState> uiState = model.uiState;
                    // current serves only as the expected value for compareAndSet; the new Content
                    // is built from the action alone, so the loop always ends with the state set
                    // to Content(summonerId, region), whatever it held before.
                    LOLHomeViewModel.UiState current;
                    // Retries until the state swap succeeds; the event is logged on every attempt.
                    do {
                        current = uiState.getValue();
                        model.getAnalyticsTracker().logIfEnabled(new LolSummonerEvent.DidChangeOwnLolSummoner(LolNavSource.SUMMONER_LIST));
                    } while (!uiState.compareAndSet(current, new LOLHomeViewModel.UiState.Content(summonerId, region)));
                } else if (action instanceof LOLHomeSummonerListFragment.SummonerAction.AddSummoner) {
                    LOLHomeViewModel model = homeFragment.getViewModel();
                    LolEntryScreen section = LolEntryScreen.SUMMONER_LIST;

                    // The add event is logged with the model's session id and the summoner-list
                    // entry screen before the search dialog is opened.
                    model.getAnalyticsTracker().logIfEnabled(new LolSummonerEvent.WillAddOwnLolSummoner(
                            model.getSessionId(), section));
                    ShowSearchSummonerDialog dialog = new ShowSearchSummonerDialog(
                            false);
                    // The NavController is looked up from the home fragment, so that fragment must
                    // be hosted by a navigation host when the action arrives.
                    NavController controller = NavHostFragment.findNavController(homeFragment);
                    NavigationHelper.navigate(controller, dialog);
                } else if (action instanceof LOLHomeSummonerListFragment.SummonerAction.RemoveSummoner) {
                    LOLHomeSummonerListFragment.SummonerAction.RemoveSummoner removeAction =
                            (LOLHomeSummonerListFragment.SummonerAction.RemoveSummoner) action;
                    String summonerId = removeAction.getSummonerId();
                    String summonerName = removeAction.getSummonerName();
                    SummonerRegion region = removeAction.getRegion();
                    LOLHomeViewModel model = homeFragment.getViewModel();

                    // Removal runs as a coroutine in the model's scope, not inside this callback,
                    // and carries the id, name and region read here.
                    CoroutineLauncher.launch(ResultKt.viewModelScope(model), null, null,
                            new RemoveSummonerContinuation(model, summonerId, summonerName, region, null), 3, null);
                }
                break;
            }
            case 1: {
                LOLHomeFragment homeFragment = (LOLHomeFragment) this.owner;
                LOLTorteTecFragment.ResultView.SummonerAdded result
                        = (LOLTorteTecFragment.ResultView.SummonerAdded) obj;
                int index = LOLHomeFragment.DEFAULT_INDEX;

                String summonerId = result.getSummonerId();
                String summonerName = result.getSummonerName();
                LolSearchSource searchSource = LolSearchSource.SUMMONER_RESULT;
                SummonerRegion region = result.getRegion();
                LolEntryScreen entryScreen = LolEntryScreen.SUMMONER_LIST;

                // addSummoner takes the name before the id; the source is fixed to the summoner
                // result and the entry screen to the summoner list.
                homeFragment.getViewModel().addSummoner(summonerName, summonerId, region, searchSource, entryScreen);
                break;
            }
            default: {
                FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate) this.owner;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                // Every emission registers the cleaner on that owner's lifecycle, so each
                // lifecycle owner seen gets its own registration.
                lifecycleOwner.getLifecycle().addObserver(delegate.bindingCleaner());
                break;
            }
        }
    }

    /**
     * Kind is fixed to 2 so a delegate owner always reaches the default branch.
     */
    public LolHomeEventObserver(FragmentViewBindingDelegate delegate) {
        this.kind = 2;
        this.owner = delegate;
    }

    public LolHomeEventObserver(LOLHomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
