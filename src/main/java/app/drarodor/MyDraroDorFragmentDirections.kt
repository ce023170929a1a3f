package app.drarodor

import androidx.navigation.NavDirections
import com.solvirex.tacter.tft.commons.share.ShareType

/**
 * Navigation directions from MyDraroDorFragment (written by hand in the Safe Args form).
 */
class MyDraroDorFragmentDirections private constructor() {
    companion object {
        fun actionBriraFen(
            championName: String,
            championId: Long,
            championPk: String
        ): NavDirections = ActionBriraFen(championName, championId, championPk)

        fun actionShareFragment(data: ShareType?): NavDirections = ActionShareFragment(data)
    }
}
