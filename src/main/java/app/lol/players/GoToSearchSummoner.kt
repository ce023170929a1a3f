/*
 * Navigation directions for the search-summoner action, which put the isFavoriteScreen flag into
 * the argument bundle under a key of the same name.
 */
package app.lol.players

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class GoToSearchSummoner(
    val isFavoriteScreen : Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.go_to_search_summoner
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFavoriteScreen",isFavoriteScreen)

        }

}
