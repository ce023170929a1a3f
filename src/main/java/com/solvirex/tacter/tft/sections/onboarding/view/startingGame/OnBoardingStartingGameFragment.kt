/*
 * Lets the user pick TFT or LoL as the starting game during onboarding, drawn with Compose. Each
 * pick logs a DidChooseStartingGame event with the chosen GameType and saves the matching menu
 * entry in GameSelectionStore. It then opens either the auth screen or the splash screen and
 * finishes the current activity. The comesFromSkip navigation argument decides which screen
 * follows. Both lateinit fields must be injected before the user makes a pick.
 */
package com.solvirex.tacter.tft.sections.onboarding.view.startingGame

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import analytics.FunnelEvent
import app.drawer.GameMenuEntry
import app.champion.EntryPointFragment
import app.gameselection.GameSelectionInjector
import app.gameselection.GameSelectionScreen
import app.gameselection.OnBoardingStartingGameFragmentArgs
import app.settings.GameSelectionStore
import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity
import com.solvirex.tacter.tft.platform.analytics.events.GameType
import com.solvirex.tacter.tft.sections.splash.SplashActivity
import logging.Logger
import java.util.UUID

class OnBoardingStartingGameFragment :
    EntryPointFragment() {

  /**
   * The cast is unchecked, so a component of any other type throws ClassCastException.
   */
  override fun inject(component: Any) {
    (component as GameSelectionInjector).injectOnBoardingStartingGameFragment(this)
  }

  /**
   * Holds the navigation arguments. navArgs builds them lazily from the fragment's arguments on
   * first access, which here happens inside a click handler.
   */
  private val viewModel by navArgs<OnBoardingStartingGameFragmentArgs>()
  /**
   * Fresh for each fragment instance, and every pick logged from this screen carries it.
   */
  private val sessionId = UUID.randomUUID().toString()
  lateinit var analyticsTracker: Logger
  lateinit var gameSelectionStore: GameSelectionStore

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return ComposeView(requireContext()).apply {
      setContent {
        // Back goes up the navigation graph. The two game handlers differ only in the GameType
        // they log and the entry they save. Each handler saves before navigating, so the choice is
        // stored before the next activity starts.
        GameSelectionScreen(
          onBack = { findNavController().navigateUp() },
          onClickTFT = {
            analyticsTracker.logIfEnabled(FunnelEvent.DidChooseStartingGame(sessionId, GameType.TFT))
            gameSelectionStore.saveSelectedGame(GameMenuEntry.GameEntry.TftEntry)
            if (viewModel.comesFromSkip) navigateToAuth() else navigateToSplash()
          },
          onClickLOL = {
            analyticsTracker.logIfEnabled(FunnelEvent.DidChooseStartingGame(sessionId, GameType.LOL))
            gameSelectionStore.saveSelectedGame(GameMenuEntry.GameEntry.LolEntry)
            if (viewModel.comesFromSkip) navigateToAuth() else navigateToSplash()
          },
        )
      }
    }
  }

  /**
   * Finishing the host after starting SplashActivity keeps game selection off the back stack.
   */
  private fun navigateToSplash() {
    startActivity(Intent(requireContext(), SplashActivity::class.java))
    requireActivity().finish()
  }

  /**
   * Works like navigateToSplash but opens OnBoardingAuthActivity, and starts it through the
   * context rather than the fragment.
   */
  private fun navigateToAuth() {
    requireContext().startActivity(
      Intent(requireContext(), OnBoardingAuthActivity::class.java),
    )
    requireActivity().finish()
  }
}
