/*
 * Supplies list_item_my_composition, the single row layout used for every list row.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

object MyCompositionLayoutProvider : () -> Int {
    override fun invoke(): Int {
        return com.solvirex.tacter.tft.R.layout.list_item_my_composition
    }
}
