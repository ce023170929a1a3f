/*
 * Supplies the layout resource used for each combination row in the list.
 */
package app.itembuilder.ui

import com.solvirex.tacter.tft.R

object CombinationItemLayout : (() -> Int) {
    override fun invoke() = R.layout.list_item_combinations_item
}
