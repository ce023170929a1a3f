/*
 * Holds the state of the onboarding game list in a StateFlow that starts with the TFT and LOL
 * entries. It also has a shared flow for one-off events.
 */
package com.solvirex.tacter.tft.sections.onboarding.view.games

import androidx.lifecycle.ViewModel
import app.onboarding2.OnBoardingGames
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import java.util.UUID

class OnBoardingGamesViewModel(
  private val analyticsTracker: Logger,
) : ViewModel() {

  private val sessionId = UUID.randomUUID().toString()

  val state = MutableStateFlow(
    State(games = listOf(OnBoardingGames.TFT_GAME, OnBoardingGames.LOL_GAME)),
  )

  /**
   * The default replay is zero, so an event emitted while nothing collects is not kept for later
   * collectors.
   */
  val events = MutableSharedFlow<Any>()

  data class State(val games: List<OnBoardingGame>)
}
