/*
 * Defines the two games offered during onboarding, each with cover art, a display name and an
 * analytics game type, and both start unselected. @JvmField exposes them to Java as plain static
 * fields.
 */
package app.onboarding2

import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.platform.analytics.events.GameType
import com.solvirex.tacter.tft.sections.onboarding.view.games.OnBoardingGame

/**
 * On boarding games hard coded
 */

object OnBoardingGames {

    @JvmField
    val TFT_GAME = OnBoardingGame(
        gameCover = R.drawable.game_card_tft,
        gameName = "Teamfight Tactics",
        selected = false,
        gameType = GameType.TFT
    )

    @JvmField
    val LOL_GAME = OnBoardingGame(
        gameCover = R.drawable.game_card_lol,
        gameName = "League of Legends",
        selected = false,
        gameType = GameType.LOL
    )
}
