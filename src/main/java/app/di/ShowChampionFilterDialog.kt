/*
 * Describes the action that opens the champion filter dialog, passing only the summoner id as a
 * string argument in a new Bundle on each read.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ShowChampionFilterDialog(
        val summonerId: String
) : NavDirections {

    override val actionId get() = R.id.show_champion_filter_dialog

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("summonerId", summonerId)
        return bundle
    }


}
