/*
 * Navigation action from summoner details to match details, carrying the match id, summoner id and
 * summoner name as string arguments.
 */
package app.summoner.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ActionSummonerDetailsToMatchDetails(
    val matchId: String,
    val summonerId: String,
    val summonerName: String
) : NavDirections {
    /**
     * A new Bundle is built on each read, with keys equal to the property names.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("matchId", this.matchId)
        result.putString("summonerId", this.summonerId)
        result.putString("summonerName", this.summonerName)
        return result
    }

    override val actionId: Int get() = R.id.action_summonerDetails_to_matchDetails
}
