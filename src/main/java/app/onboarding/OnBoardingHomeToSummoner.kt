/*
 * Navigation action that carries an optional array of selected onboarding games, packed into a
 * fresh Bundle under the "selectedGames" key each time arguments is read.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.onboarding.view.games.OnBoardingGame

data class OnBoardingHomeToSummoner(
    val selectedGames: Array<OnBoardingGame>? = null
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // A null array is stored as a null entry under the key.
        result.putParcelableArray("selectedGames", this.selectedGames)
        return result
    }

    override val actionId: Int get() = R.id.onBoardingHomeToSummoner
}
