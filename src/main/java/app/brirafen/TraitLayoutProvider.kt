/*
 * Supplies list_item_trait as the layout for every trait row.
 */
package app.brirafen

import com.solvirex.tacter.tft.R

object TraitLayoutProvider : () -> Int {
    override fun invoke(): Int = R.layout.list_item_trait
}
