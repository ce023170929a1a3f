/*
 * Shows the match-details screen for one match in Compose and turns the ViewModel's one-shot
 * events into navigation. Injection through MatchInjector sets the effect holder and the purchase
 * manager. The ViewModel is then built lazily from the navigation arguments. onCreateView gives
 * the ViewModel and purchase manager to the composable. onViewCreated collects events while the
 * view exists and maps each one to navigating up, opening the paywall activity or going to
 * summoner details.
 */
package com.solvirex.tacter.tft.lol.sections.matchdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import dagger.hilt.android.AndroidEntryPoint
import app.di.ToLolSummonerDetailsGlobal
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lol.players.BaseHiltFragment
import app.ui.match.LolMatchDetailsViewModel
import app.ui.match.MatchInjector
import app.ui.match.LolMatchDetailsViewModel.MatchDetailsEvent
import app.ui.match.SummonerDetailsScreen
import app.paywall.events.PurchaseTrigger
import purchase.PurchaseManager

@AndroidEntryPoint
class LOLMatchDetailsFragment : BaseHiltFragment() {

    /**
     * Passed to the ViewModel factory as effectEmitterHolder, so it must be injected before
     * viewModel is first read.
     */
    @Inject
    lateinit var matchDetailsFactory: LolMatchDetailsViewModel.MatchDetailsEffect

    @Inject
    lateinit var purchaseManager: PurchaseManager

    /**
     * Lazily parsed from the fragment arguments and supplies the summoner id, summoner name and
     * match id.
     */
    private val navArgs: LOLMatchDetailsFragmentArgs by navArgs()

    /**
     * BaseHiltFragment injects through LolPlayersInjector (it casts to LOLPlayersFragment); this
     * fragment is injected once through MatchInjector instead.
     */
    override fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as MatchInjector).injectLOLMatchDetailsFragment(this)
    }

    /**
     * The factory lambda runs only when viewModel is first read. By then injection has set
     * matchDetailsFactory. The navArgs values are read at that point and stay fixed for this
     * ViewModel.
     */
    private val viewModel: LolMatchDetailsViewModel by viewModels {
        LolMatchDetailsViewModel.Factory(
            effectEmitterHolder = matchDetailsFactory,
            summonerId = navArgs.summonerId,
            summonerName = navArgs.summonerName,
            matchId = navArgs.matchId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Reading viewModel here can be the first access that runs the factory, so this
            // depends on inject having already run.
            SummonerDetailsScreen(viewModel, purchaseManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collecting in viewLifecycleOwner.lifecycleScope cancels collection when the view is
        // destroyed and starts a new collector for each new view.
        viewModel.events.onEach {
            when (it) {
                is MatchDetailsEvent.NavigateUp -> findNavController().navigateUp()
                is MatchDetailsEvent.GoToTacterPro -> PayWallActivity.launch(
                    requireContext(),
                    PurchaseTrigger.PaywallTrigger
                )
                is MatchDetailsEvent.GoToSummonerDetails -> ToLolSummonerDetailsGlobal(
                    summonerId = it.summonerId,
                    summonerName = it.summonerName,
                    region = it.region,
                    trigger = it.trigger
                ).run(findNavController()::navigate)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
