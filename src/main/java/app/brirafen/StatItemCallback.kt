/*
 * Stat content check, also by full equality, so it always agrees with StatDiffCallback.
 */
package app.brirafen

import com.solvirex.tacter.tft.model.BriraFen

object StatItemCallback : (BriraFen.Stat, BriraFen.Stat) -> Boolean {
    override fun invoke(lhs: BriraFen.Stat, rhs: BriraFen.Stat): Boolean {
        return lhs == rhs
    }
}
