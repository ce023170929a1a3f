/*
 * Navigation directions for the linked-summoners dialog. The destination must read its arguments
 * under the keys "summoners" and "summonerId".
 */
package app.lol.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.R

public data class ShowLinkedSummonersDialog(
    public val summoners: Array<String>,
    public val summonerId: String,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.show_linked_summoners_dialog

    /**
     * Each read builds a new Bundle from the current field values.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putStringArray("summoners", this.summoners)
            result.putString("summonerId", this.summonerId)
            return result
        }
}
