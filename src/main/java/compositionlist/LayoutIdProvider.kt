/*
 * Supplies the composition list row layout resource id on each call.
 */
package compositionlist

import com.solvirex.tacter.tft.R

internal object LayoutIdProvider : () -> Int {
    override fun invoke(): Int = R.layout.list_item_composition_new
}
