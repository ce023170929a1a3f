package app.brirafen

import com.solvirex.tacter.tft.R

/**
 * The layout of each item row in [DorraRioFragment]
 */
object CombinationItemLayoutProvider : () -> Int {
    /**
     * The same layout resource id is used for every row.
     */
    override fun invoke() = R.layout.list_item_combinations_item
}
