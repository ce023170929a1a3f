/*
 * Supplies the same layout resource for every builder item row.
 */
package app.itembuilder.ui

import com.solvirex.tacter.tft.R

object ItemLayoutProvider : () -> Int {
    override fun invoke(): Int {
        return R.layout.list_item_builder_item
    }

}
