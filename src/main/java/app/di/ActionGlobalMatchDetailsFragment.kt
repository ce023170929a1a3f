/*
 * Describes a navigation step to match details. It pairs a fixed action id with a Bundle holding
 * the three constructor strings.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ActionGlobalMatchDetailsFragment(
        val matchId: String,
        val summonerId: String,
        val summonerName: String
) : NavDirections {


    override val actionId: Int get() {
        return R.id.action_global_matchDetailsFragment
    }

    /**
     * Builds a fresh Bundle on every read, so changes made to one result never reach the next.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("matchId", matchId)
        bundle.putString("summonerId", summonerId)
        bundle.putString("summonerName", summonerName)



        return bundle
    }


}
