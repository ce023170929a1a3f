/*
 * Describes the action that opens the summoner search dialog, carrying one flag. putBoolean stores
 * a primitive, so the value is never null.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ShowSearchSummonerDialog(
        val isFavoriteScreen: Boolean
) : NavDirections {

    override val actionId get() = R.id.show_search_summoner_dialog

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("isFavoriteScreen", isFavoriteScreen)
        return bundle
    }
}
