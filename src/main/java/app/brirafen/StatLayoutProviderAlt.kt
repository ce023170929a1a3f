package app.brirafen

import com.solvirex.tacter.tft.R

/**
 * The same stat row layout as [StatLayoutProvider]
 */
object StatLayoutProviderAlt : () -> Int {
    /**
     * Returns the same layout id as StatLayoutProvider; changing one leaves the other.
     */
    override fun invoke() = R.layout.list_item_champion_detail_stat
}
