/*
 * Supplies list_item_composition as the layout for every composition row.
 */
package app.brirafen

import com.solvirex.tacter.tft.R

object CompositionLayoutProvider : () -> Int {
    override fun invoke(): Int = R.layout.list_item_composition
}
