/*
 * Hosts the summoner onboarding screen by drawing a Compose route bound to this fragment's view
 * model, then turning the view model's one-off events into navigation. onCreateView builds the UI
 * and onViewCreated starts collecting events, so both steps share one view model instance. Going
 * to splash replaces the whole activity, while skip and back move within the navigation graph.
 */
package com.solvirex.tacter.tft.sections.onboarding.view.summoner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.solvirex.tacter.tft.R
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.champion.EntryPointFragment
import app.onboarding.summoner.SummonerOnboardingInjector
import app.onboarding.summoner.OnBoardingSummonerRoute
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OnBoardingSummonerFragment : EntryPointFragment() {

    /**
     * The component is cast without a check, so a component that is not a
     * SummonerOnboardingInjector throws ClassCastException here.
     */
    override fun inject(component: Any) {
        (component as SummonerOnboardingInjector).injectOnBoardingSummonerFragment(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this fragment, so the same instance and its state outlive configuration changes of
     * the view.
     */
    private val viewModel: OnBoardingSummonerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OnBoardingSummonerRoute(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with a new view, never holding an old one.
        viewModel.events.asSharedFlow().onEach { event ->
            when (event) {
                is OnBoardingSummonerViewModel.Event.NavigateToSplash -> {
                    startActivity(Intent(requireContext(), SplashActivity::class.java))
                    // Finishing the current activity keeps back navigation from returning to
                    // onboarding after splash has started.
                    requireActivity().finish()
                }

                is OnBoardingSummonerViewModel.Event.NavigateToStartingGame -> {
                    // The comesFromSkip flag set to true tells the starting-game destination that
                    // it was reached through skip.
                    findNavController().navigate(R.id.onBoardingSummonerToStartingGame, bundleOf("comesFromSkip" to true))
                }

                is OnBoardingSummonerViewModel.Event.NavigateBack -> {
                    findNavController().navigateUp()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
