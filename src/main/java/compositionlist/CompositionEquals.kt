/*
 * Compares two compositions by full equality, as a two-argument predicate.
 */
package compositionlist

import com.solvirex.tacter.tft.model.Composition

internal object CompositionEquals : (Composition, Composition) -> Boolean {
    override operator fun invoke(lhs: Composition, rhs: Composition): Boolean {
        return lhs == rhs
    }
}
