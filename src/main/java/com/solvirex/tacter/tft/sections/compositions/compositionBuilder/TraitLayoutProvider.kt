/*
 * Supplies the composition builder trait row layout as the view type for a list.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import com.solvirex.tacter.tft.R

object TraitLayoutProvider : () -> Int {
    override fun invoke(): Int {
        return R.layout.list_item_composition_builder_trait
    }
}
