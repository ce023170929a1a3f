/*
 * Hosts the home screen by switching among three views inflated from fragment_home and bound by
 * hand. Each UiState from the view model either shows a Compose area or places a
 * SummonerDetailsFragment for the selected summoner in a child container. A separate
 * navigation-event flow opens search or shows and hides a summoner-selection sheet in a third
 * Compose view. Search results come back under "searchResultKey" and are passed to the view model.
 * Each resume resets the state to Loading and then refreshes it.
 */
package com.solvirex.tacter.tft.sections.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.home.HomeViewModel.DialogState.DialogDismissed
import com.solvirex.tacter.tft.sections.home.HomeViewModel.DialogState.ShowChangeSummonerDialog
import com.solvirex.tacter.tft.sections.home.HomeViewModel.DialogState.DialogHidden
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import com.solvirex.tacter.tft.databinding.FragmentHomeBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.home.screen.HiltFragmentBase
import app.home.screen.HomeScreen
import app.home.screen.SummonerSelectionSheet
import app.home.screen.showAddSummonerCoroutine
import views.hide
import views.show

class HomeFragment : HiltFragmentBase() {

    internal val viewModel: HomeViewModel by viewModels()

    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null only from a successful onCreateView until onDestroyView; reading it outside that
     * span throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so that a result set while this fragment was away, such as on the
        // search screen, is delivered once it is started again.
        setFragmentResultListener("searchResultKey") { _, bundle ->
            Logger.log("Search result received")
            // Missing keys fall back to empty strings, so summonerAdded is still called when the
            // bundle lacks either value.
            val summonerName = bundle.getString("summonerName", "")
            val summonerId = bundle.getString("summonerId", "")
            viewModel.summonerAdded(summonerName, summonerId, SearchSource.SUMMONER_RESULT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Binds the views of fragment_home, failing on the first missing one.
        var id = R.id.compose_change_summoner_container
        val composeChangeSummonerContainer = ViewBindings.findChildViewById<ComposeView>(view, id)
        if (composeChangeSummonerContainer != null) {
            id = R.id.compose_container
            val composeContainer = ViewBindings.findChildViewById<ComposeView>(view, id)
            if (composeContainer != null) {
                id = R.id.fragment_container
                val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, id)
                if (fragmentContainer != null) {
                    // The cast requires the root of fragment_home to be a ConstraintLayout; any
                    // other root throws ClassCastException.
                    _binding = FragmentHomeBinding(
                        view as ConstraintLayout,
                        composeChangeSummonerContainer,
                        composeContainer,
                        fragmentContainer
                    )
                    return binding.root
                }
            }
        }
        // Reached only when a lookup returned null. For example, if compose_container is absent,
        // id is R.id.compose_container and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Keeps the current region and changes only the state type, so the Loading branch shows
        // until refresh produces a new state.
        viewModel.uiState.value = UiState.Loading(viewModel.uiState.value.region)
        viewModel.refresh()
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val state = viewModel.uiState
        // Collected in the view lifecycle scope, so this runs only while the fragment's view
        // exists.
        state.onEach { uiState ->
            when (uiState) {
                is UiState.Loading -> {
                    show(binding.composeContainer)
                    hide(binding.fragmentContainer)
                    // An empty composition clears anything shown earlier, such as the HomeScreen
                    // from an EmptySummoners state.
                    binding.composeContainer.setContent { }
                }
                is UiState.Content -> {
                    hide(binding.composeContainer)
                    show(binding.fragmentContainer)
                    // Every Content emission builds and commits a new SummonerDetailsFragment,
                    // replacing the previous one even when the summoner is unchanged.
                    val transaction = childFragmentManager.beginTransaction()
                    val containerId = binding.fragmentContainer.id
                    val tftSummoner = uiState.selectedSummoner
                    val fragment = SummonerDetailsFragment()
                    fragment.arguments = bundleOf(
                        "summonerId" to tftSummoner.summoner.summonerId,
                        "summonerPuuid" to tftSummoner.summoner.puuid,
                        "summonerName" to tftSummoner.summoner.summonerName,
                        "trigger" to SummonerDetailsFragment.Trigger.HOME
                    )
                    // Captures this emission's summoner. selectSummoner runs in the view model's
                    // scope, which outlives this fragment's view.
                    fragment.pendingAction = {
                        viewModel.viewModelScope.launch {
                            viewModel.selectSummoner(tftSummoner)
                        }
                    }
                    transaction.replace(containerId, fragment)
                    // commit only schedules the replace; the child fragment is attached on a later
                    // pass of the main thread.
                    transaction.commit()
                }
                is UiState.EmptySummoners -> {
                    show(binding.composeContainer)
                    hide(binding.fragmentContainer)
                    binding.composeContainer.setContent {
                        // The host activity must be a SectionsComposeActivity, or this cast throws
                        // ClassCastException.
                        HomeScreen(
                            viewModel = viewModel,
                            sectionsActivity = requireActivity() as SectionsComposeActivity,
                            proCallback = OpenPayWallLambda(this@HomeFragment),
                            menuCallback = ComposeActivityLambda(this@HomeFragment),
                            isProMember = uiState.isProMember,
                        )
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.navigationEvents.asSharedFlow().onEach {
            when (it) {
                is DialogHidden -> {
                    // DialogHidden is the event that opens the search destination through the
                    // action_homeFragment_show_search action.
                    findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_homeFragment_show_search))
                }
                is ShowChangeSummonerDialog -> {
                    show(binding.composeChangeSummonerContainer)
                    binding.composeChangeSummonerContainer.setContent {
                        SummonerSelectionSheet(
                            linkedSummoners = it.linkedSummoners,
                            currentSummoner = it.currentSummoner,
                            addSummonerCallback = { viewModel.viewModelScope.launch { showAddSummonerCoroutine(viewModel) } },
                            deleteSummonerCallback = { viewModel.removeSummoner(it) },
                            dismissDialogCallback = SearchLambda(this@HomeFragment),
                            selectSummonerCallback = SummonerConfirmedLambda(this@HomeFragment)
                        )
                    }
                }
                is DialogDismissed -> {
                    hide(binding.composeChangeSummonerContainer)
                    // After the sheet is hidden, its composition is also emptied so it is not kept
                    // in the view.
                    binding.composeChangeSummonerContainer.setContent {}
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
