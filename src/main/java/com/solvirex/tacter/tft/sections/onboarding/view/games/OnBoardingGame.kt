/*
 * Models one game option shown during onboarding; @Parcelize generates its Parcelable code so
 * instances can travel in a Bundle.
 */
package com.solvirex.tacter.tft.sections.onboarding.view.games

import android.os.Parcelable
import com.solvirex.tacter.tft.platform.analytics.events.GameType
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoardingGame(
  val gameCover: Int,
  val gameName: String,
  val selected: Boolean,
  val gameType: GameType,
) : Parcelable
