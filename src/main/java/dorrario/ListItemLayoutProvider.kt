package dorrario

import com.solvirex.tacter.tft.R

/**
 * Layout of an item cell in the best items list.
 */
object ListItemLayoutProvider : () -> Int {
    /**
     * Returns the same layout resource as ItemLayoutProvider.
     */
    override fun invoke(): Int = R.layout.list_item_combinations_item
}
