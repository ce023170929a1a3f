/*
 * Describes navigation to a composition's details. It has a fixed action id and a Bundle that
 * carries the team id and team name under keys named after the properties.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ActionGlobalMyCompositionDetailsFragment(
        val teamId: String,
                val teamName: String
) : NavDirections {


    override val actionId get() = R.id.action_global_myCompositionDetailsFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()

        bundle.putString("teamId", teamId)
        bundle.putString("teamName", teamName)

        return bundle
    }


}
