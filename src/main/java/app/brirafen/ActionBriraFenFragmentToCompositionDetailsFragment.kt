/*
 * Navigation action to the composition details screen. Each read of arguments builds a fresh
 * Bundle holding teamPk and teamName under the TEAM_PK and TEAM_NAME keys.
 */
package app.brirafen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

const val TEAM_PK = "teamPk"
const val TEAM_NAME = "teamName"

data class ActionBriraFenFragmentToCompositionDetailsFragment(
    val teamPk: String,
    val teamName: String,
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString(TEAM_PK, teamPk)
        putString(TEAM_NAME, teamName)
    }

    override val actionId: Int get() = R.id.action_briraFenFragment_to_compositionDetailsFragment
}
