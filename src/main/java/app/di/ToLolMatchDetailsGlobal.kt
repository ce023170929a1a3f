/*
 * Describes navigation to match details through a global action, carrying the match id, summoner
 * id and summoner name as strings.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ToLolMatchDetailsGlobal(
        val matchId: String,
        val summonerId: String,
        val summonerName: String
) : NavDirections {

    /**
     * Lets callers build the directions with no arguments; all three strings are then empty.
     */
    constructor() : this("", "", "")

    override val actionId get() = R.id.toLolMatchDetailsGlobal

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("matchId", matchId)
        bundle.putString("summonerId", summonerId)
        bundle.putString("summonerName", summonerName)
        return bundle
    }


}
