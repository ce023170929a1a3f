/*
 * Navigation directions that carry a team's key and name to the composition details screen. The
 * arguments getter builds a new Bundle on every read, storing the values under "teamPk" and
 * "teamName", and the destination must read them back under those same keys.
 */
package app.guides

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ActionToCompositionDetails(

    val teamPk: String, val teamName: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_compositionsFragment_to_compositionDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("teamPk", this.teamPk)
            result.putString("teamName", this.teamName)
            return result
        }

    override fun toString(): String =
        "ActionCompositionsFragmentToCompositionDetailsFragment(teamPk=" + teamPk + ", teamName=" + teamName + ")"
}
