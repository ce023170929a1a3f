/*
 * Supplies the champion trait row layout resource id as a no-argument function.
 */
package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import com.solvirex.tacter.tft.R

object TraitLayout : () -> Int {

    override fun invoke(): Int {
        return R.layout.list_item_champion_details_trait
    }
}
