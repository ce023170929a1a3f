/*
 * Navigation action from the champions screen to the action_championsFragment_to_briraFenFragment
 * destination. It carries a champion's name, numeric id and pk under keys that match the property
 * names.
 */
package app.champions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

data class ActionChampionsFragmentToBriraFenFragment(
    val championName: String,
    val championId: Long,
    val championPk: String
) : NavDirections {

    override val actionId: Int get() = R.id.action_championsFragment_to_briraFenFragment

    /**
     * A new Bundle is built on every read, so the destination must read these same three key
     * strings.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("championName", championName)
        bundle.putLong("championId", championId)
        bundle.putString("championPk", championPk)
        return bundle
    }
}
