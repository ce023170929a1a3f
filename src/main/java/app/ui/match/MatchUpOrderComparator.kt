/*
 * Orders matchups by the ordinal of the blue player's role, ascending, and ranks equal roles the
 * same.
 */
package app.ui.match

import app.ui.matchstate.LOLMatchDetailsMatchup as LolMatchDetailsMatchup
import java.util.Comparator

class MatchUpOrderComparator<T> : Comparator<LolMatchDetailsMatchup> {
    override fun compare(o1: LolMatchDetailsMatchup, o2: LolMatchDetailsMatchup): Int {
        return compareValues(o1.bluePlayer.role.ordinal, o2.bluePlayer.role.ordinal)
    }
}
