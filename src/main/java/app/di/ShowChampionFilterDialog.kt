package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

/**
 * Opens show_champion_filter_dialog, passing only summonerId under the "summonerId" key.
 */
data class ShowChampionFilterDialog(
        val summonerId: String
) : NavDirections {

    override fun getActionId() = R.id.show_champion_filter_dialog

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("summonerId", summonerId)
        return bundle
    }


}
