/*
 * Supplies the champion details trait row layout as the view type for trait lists.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import com.solvirex.tacter.tft.R

object TraitItemLayoutProvider : () -> Int {
    override fun invoke(): Int {
        return R.layout.list_item_champion_details_trait
    }
}
