package app.brirafen

import com.solvirex.tacter.tft.R

/**
 * The layout of each ability variable row
 */
object StatLayoutProvider : () -> Int {
    /**
     * Also used for ability variable rows through VariableAdapterConfigurator.
     */
    override fun invoke() = R.layout.list_item_champion_detail_stat
}
