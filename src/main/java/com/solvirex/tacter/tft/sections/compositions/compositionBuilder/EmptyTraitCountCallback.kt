/*
 * A TraitCount callback that ignores its argument and does nothing.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import com.solvirex.tacter.tft.model.TraitCount

object EmptyTraitCountCallback : (TraitCount) -> Unit {
    override fun invoke(p1: TraitCount) {}
}
