package dorrario

import com.solvirex.tacter.tft.R

/**
 * Layout of an item cell.
 */
object ItemLayoutProvider : () -> Int {
    /**
     * Returns the same layout resource as ListItemLayoutProvider.
     */
    override fun invoke(): Int = R.layout.list_item_combinations_item
}
