/*
 * Hosts the home screen as a Compose route inside a Hilt-injected fragment. The route gets the
 * view model, the injected holders and two callbacks for match details and filters. Once the view
 * exists, the fragment collects view-model summoner events to open the linked-summoners dialog or
 * the paywall. It also observes navigation results on the current back-stack entry's
 * savedStateHandle. The filter callback either opens a champion picker and listens for its pick
 * under "championKey", or shows an options dialog whose choice goes to FilterSelectionAction.
 */
package com.solvirex.tacter.tft.lol.sections.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.R
import app.summoner.ui.SummonerDetailsViewModel as LOLSummonerDetailsViewModel
import app.summoner.ui.SummonerOptionsDialog
import lol.stats.SearchSelection as LOLFilter
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import app.paywall.events.PurchaseTrigger
import dagger.hilt.android.AndroidEntryPoint
import navigation.safeNavigate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import purchase.PurchaseManager
import app.lol.home.HiltBaseFragment
import app.lol.home.LolHomeEventObserver
import app.lol.home.FilterSelectionAction
import app.lol.model.LOLChampion
import app.lol.home.ShowLinkedSummonersDialog
import app.lol.home.LOLHomeRoute
import app.region.ToggleState as MenuStateHandler
import app.di.ShowChampionFilterDialog
import app.di.ToLolMatchDetailsGlobal

@AndroidEntryPoint
class LOLHomeFragment : HiltBaseFragment() {
    /**
     * Scoped to the fragment rather than its view, so the same instance serves the Compose route
     * and the event collector across view recreation.
     */
    val viewModel: LOLHomeViewModel by viewModels()

    @Inject
    lateinit var purchaseManager: PurchaseManager

    @Inject
    lateinit var summonerFactory: LOLSummonerDetailsViewModel.SummonerComponent

    @Inject
    lateinit var toggleState: MenuStateHandler

    /**
     * Collector of the champion picker's result, kept so the next opening of the picker can cancel
     * the earlier one; null until the champion filter is first opened.
     */
    private var filterJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    // The whole screen is drawn by Compose; the method references bind navigation
                    // and filter requests from the route back to this fragment's NavController and
                    // dialogs.
                    LOLHomeRoute(
                        viewModel = viewModel,
                        subscriptionStatusStateHolder = purchaseManager,
                        menuStateHandler = toggleState,
                        assistedFactory = summonerFactory,
                        matchDetailsCallback = ::navigateToMatchDetails,
                        openFilterCallback = ::openFilterDialog
                    )
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again for the next view.
        viewModel.events.asSharedFlow().onEach { event ->
            when (event) {
                is LOLHomeViewModel.SummonerEvent.ChangeSummoner -> {
                    // Passes the linked summoners as an array, together with the selected one, as
                    // the dialog's arguments.
                    findNavController().navigate(
                        ShowLinkedSummonersDialog(
                            event.summoners.toTypedArray(),
                            event.selectedSummoner
                        )
                    )
                }
                is LOLHomeViewModel.SummonerEvent.Dismissed -> {
                    // Opens the paywall as a separate activity, tagged with PaywallTrigger as its
                    // origin.
                    PayWallActivity.launch(
                        context = requireContext(),
                        origin = PurchaseTrigger.PaywallTrigger
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The linked-summoner sheet's action (change, add, remove) and the search sheet's pick come
        // back on this entry's savedStateHandle; each is cleared once handled, so a new view of
        // this entry doesn't handle it again.
        listOf("home_summoner_event", "add_summoner_profile").forEachIndexed { kind, key ->
            val result = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(key)
            // The index tells LolHomeEventObserver which key fired: 0 for "home_summoner_event", 1
            // for "add_summoner_profile". Clearing to null fires the observer once more, and the
            // null check makes that call do nothing.
            result?.observe(viewLifecycleOwner) { if (it != null) LolHomeEventObserver(this, kind).onChanged(it).also { result.value = null } }
        }
    }

    private fun navigateToMatchDetails(matchId: String, summonerId: String) {
        // Only the match and summoner ids come from the caller; the summoner name is fixed here.
        findNavController().safeNavigate(
            ToLolMatchDetailsGlobal(
                matchId = matchId,
                summonerId = summonerId,
                summonerName = ""
            )
        )
    }

    /**
     * Champion filters go through a separate picker destination; Role and Match filters show their
     * own options in a generic dialog.
     */
    private fun openFilterDialog(buttonType: LOLFilter, sumDetails: LOLSummonerDetailsViewModel) {
        if (buttonType is LOLFilter.Champion) {
            // Stop listening for a previously chosen champion before observing the new result.
            filterJob?.cancel()
            val liveData =
                findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<LOLChampion>(
                    "championKey"
                )
            // Collecting in the view lifecycle scope ends with the view, and the Job is kept so
            // the next opening can cancel this collector. A pick is handled once: it is cleared
            // after it reaches this sumDetails, so a later opening does not hand it on again.
            filterJob = liveData?.asFlow()?.onEach { key ->
                if (key != null) sumDetails.onChampionFilterChanged(key).also { liveData.value = null }
            }
                ?.launchIn(viewLifecycleOwner.lifecycleScope)
            // The collector is attached to the home entry before navigating, while that entry is
            // still current; after navigation, currentBackStackEntry would be the picker.
            findNavController().safeNavigate(
                ShowChampionFilterDialog(
                    sumDetails.summonerId
                )
            )
        } else {
            val options = buttonType.filterOptions
            // The when yields the title string and must cover every LOLFilter subtype.
            val title = when (buttonType) {
                is LOLFilter.Champion -> R.string.LOLSummonerDetails_ChampionsFilterAllChampions
                is LOLFilter.Role -> R.string.LOLSummonerDetails_RoleFilterText
                is LOLFilter.Match -> R.string.LOLSummonerDetails_MatchFilterText
            }

            // Options, title and selection handler are set before show; the handler gets the
            // filter type and summoner details.
            SummonerOptionsDialog().apply {
                this.options = options
                titleRes = title
                onOptionSelected = FilterSelectionAction(buttonType, sumDetails)
            }.show(parentFragmentManager, "")
        }
    }

    companion object {
        /**
         * Constant 0, reachable as LOLHomeFragment.DEFAULT_INDEX without an instance.
         */
        const val DEFAULT_INDEX = 0
    }
}
