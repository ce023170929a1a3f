/*
 * Navigation action to guide details that passes a team key and name as string arguments under the
 * keys "teamPk" and "teamName".
 */
package app.compositions2

import android.os.Bundle

import androidx.navigation.NavDirections

import com.solvirex.tacter.tft.R

data class ActionGuidesListToGuideDetails(
    val teamPk: String,
    val teamName: String
) : NavDirections {
    override val actionId = R.id.action_guidesList_to_guideDetails

    /**
     * A new Bundle is built on each read of arguments.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("teamPk", this@ActionGuidesListToGuideDetails.teamPk)
            putString("teamName", this@ActionGuidesListToGuideDetails.teamName)
        }
}
