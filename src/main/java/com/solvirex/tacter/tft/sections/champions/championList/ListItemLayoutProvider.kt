/*
 * Supplies the champion details list item layout as a resource ID.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import com.solvirex.tacter.tft.R

object ListItemLayoutProvider : () -> Int {

    override fun invoke(): Int =
        R.layout.list_item_champion_details_item
}
