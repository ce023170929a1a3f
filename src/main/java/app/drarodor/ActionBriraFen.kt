/*
 * Describes a navigation step from the composition details destination to another screen, carrying
 * one champion's name, id and pk.
 */
package app.drarodor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ActionBriraFen(
    private val championName: String,
    private val championId: Long,
    private val championPk: String,
) : NavDirections {
    override val actionId get() = R.id.action_myCompositionDetailsFragment_to_briraFenFragment

    /**
     * A new Bundle is built on each read, and the key strings must match the names the destination
     * reads back.
     */
    override val arguments get() = Bundle().apply {
        putString("championName", championName)
        putLong("championId", championId)
        putString("championPk", championPk)
    }

    override fun toString() =
        "ActionMyCompositionDetailsFragmentToBriraFenFragment(championName=$championName, championId=$championId, championPk=$championPk)"
}
