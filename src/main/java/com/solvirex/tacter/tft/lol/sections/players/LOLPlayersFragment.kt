/*
 * Shows the saved-players screen in Compose and maps its ViewModel events to a region toggle,
 * navigation or the paywall. The ViewModel comes from the default Hilt-backed provider. The
 * injected purchase manager and ToggleState go to both the composable and the event handler, so a
 * Refresh event flips the same toggle the screen was given. Events are collected only while the
 * fragment's view exists.
 */
package com.solvirex.tacter.tft.lol.sections.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel.Event
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import dagger.hilt.android.AndroidEntryPoint
import app.di.ToLolSummonerDetailsGlobal
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lol.players.BaseHiltFragment
import app.lol.players.GoToSearchSummoner
import app.lol.players.LOLPlayersScreen
import app.region.ToggleState
import app.paywall.events.PurchaseTrigger
import purchase.PurchaseManager

@AndroidEntryPoint
class LOLPlayersFragment : BaseHiltFragment() {

    @Inject
    lateinit var purchaseManager: PurchaseManager

    @Inject
    lateinit var toggleState: ToggleState

    /**
     * There is no custom factory, so the default provider builds this ViewModel, and it is scoped
     * to the fragment.
     */
    private val viewModel: LOLPlayersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            LOLPlayersScreen(viewModel, purchaseManager, toggleState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.events.onEach {
            when (it) {
                is Event.Refresh -> toggleState.toggle()
                is Event.Back -> findNavController().navigate(GoToSearchSummoner(true))
                is Event.GoToSummonerDetails -> ToLolSummonerDetailsGlobal(
                    summonerId = it.summonerId,
                    summonerName = it.summonerName,
                    region = it.region,
                    trigger = LOLSummonerDetailsTrigger.FAVED_LIST
                ).run(findNavController()::navigate)
                is Event.AddSummoner -> PayWallActivity.launch(
                    requireContext(),
                    PurchaseTrigger.PaywallTrigger
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
