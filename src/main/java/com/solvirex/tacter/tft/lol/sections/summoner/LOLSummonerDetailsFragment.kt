/*
 * Shows a summoner details screen as a Compose view and turns the view model's one-off actions
 * into option dialogs, navigation and a paywall launch. The view model is built lazily from the
 * injected factory and the navigation arguments. onViewCreated starts two collections in the view
 * lifecycle scope, one for the action stream and one for the champion result from the saved state
 * handle, so both end when the view is destroyed. A champion picked in the champion filter dialog
 * comes back through that handle into onChampionFilterChanged.
 */
package com.solvirex.tacter.tft.lol.sections.summoner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lol.model.LOLChampion
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import lol.stats.SearchSelection
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.region.ToggleState
import app.di.ShowChampionFilterDialog
import app.di.ToLolMatchDetailsGlobal
import app.paywall.events.PurchaseTrigger
import purchase.PurchaseManager
import app.champion.EntryPointFragment
import app.summoner.ui.SummonerInjector
import app.summoner.ui.LOLSummonerDetailsFragmentArgs as SummonerDetailsArgs
import app.summoner.ui.SummonerDetailsViewModel
import app.summoner.ui.SummonerDetailsViewModel.Action
import app.summoner.ui.SummonerOptionClickHandler
import app.summoner.ui.SummonerOptionsDialog
import app.summoner.ui.SummonerRoute

class LOLSummonerDetailsFragment : EntryPointFragment() {

    /**
     * The cast throws ClassCastException if the supplied component is not a SummonerInjector.
     */
    override fun inject(component: Any) {
        (component as SummonerInjector).injectLOLSummonerDetailsFragment(this)
    }

    @Inject
    lateinit var summonerFactory: SummonerDetailsViewModel.SummonerComponent
    @Inject
    lateinit var purchaseManager: PurchaseManager
    @Inject
    lateinit var toggleState:ToggleState


    val navArgs: SummonerDetailsArgs by navArgs()

    /**
     * viewModels scopes the instance to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    internal val viewModel: SummonerDetailsViewModel by viewModels {
        // The factory lambda runs only on first access to viewModel, after injection, so
        // summonerFactory and navArgs are ready by then.
        SummonerDetailsViewModel.Factory(summonerFactory, navArgs.summonerId, navArgs.summonerName, navArgs.region, navArgs.trigger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Up navigation is passed as a function reference, so the composable can leave the
            // screen without holding a NavController.
            SummonerRoute(viewModel, purchaseManager,menuStateHandler=toggleState, navigateUpCallback = this@LOLSummonerDetailsFragment::handleNavigateUp)
        }
    }

    private fun handleNavigateUp() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new collection starts for each created view, and the previous one is cancelled with
        // its view lifecycle.
        viewModel.actions.onEach {
            when (it) {
                is Action.OpenFilter -> {
                    val action: SearchSelection = it.filter
                    // The title is chosen before the dialog branch so both the Role and Match
                    // cases share one dialog setup.
                    val titleRes: Int = when (action) {
                        is SearchSelection.Role -> R.string.LOLSummonerDetails_RoleFilterText
                        is SearchSelection.Match -> R.string.LOLSummonerDetails_MatchFilterText
                        is SearchSelection.Champion -> R.string.LOLSummonerDetails_ChampionsFilterAllChampions
                    }

                    when (action) {
                        is SearchSelection.Role, is SearchSelection.Match -> {
                            val list = action.filterOptions
                            // The handler gets the current selection and this fragment, so a
                            // picked option can be applied to the right filter.
                            val clickHandler = SummonerOptionClickHandler(action, this)
                            SummonerOptionsDialog().apply {
                                options = list
                                this.titleRes = titleRes
                                onOptionSelected = clickHandler
                            }
                                .show(childFragmentManager, "")
                        }
                        is SearchSelection.Champion -> {
                            // Champion filtering opens as a navigation destination with the
                            // summoner id, and its result comes back through the saved state
                            // handle below.
                            findNavController().navigate(
                                ShowChampionFilterDialog(navArgs.summonerId)
                            )
                        }
                    }
                }
                is Action.GoToMatchDetails -> {
                    findNavController().navigate(ToLolMatchDetailsGlobal(it.matchId, it.summonerId, ""))
                }
                is Action.Idle -> {
                    // An Idle action opens the paywall activity with the paywall trigger.
                    PayWallActivity.launch(requireContext(), PurchaseTrigger.PaywallTrigger)
                }
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Champion picked in the champion filter dialog comes back through the saved state handle.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // The key must match the one the champion filter dialog writes. A pick is handled
            // once and then cleared, so a recreated view does not pass it again.
            val picked = it.getLiveData<LOLChampion>("championKey")
            picked
                .asFlow()
                .onEach {
                    // The null check skips the initial empty value and the null written back after
                    // a pick, so onChampionFilterChanged runs once per pick.
                    if (it != null) viewModel.onChampionFilterChanged(it).also { picked.value = null }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
