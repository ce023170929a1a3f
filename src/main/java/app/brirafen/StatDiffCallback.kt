/*
 * Stat identity check: two stats are the same item only when they are fully equal.
 */
package app.brirafen

import com.solvirex.tacter.tft.model.BriraFen

object StatDiffCallback : (BriraFen.Stat, BriraFen.Stat) -> Boolean {
    override fun invoke(lhs: BriraFen.Stat, rhs: BriraFen.Stat): Boolean =
        lhs == rhs
}
