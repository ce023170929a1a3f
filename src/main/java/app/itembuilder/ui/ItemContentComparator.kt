/*
 * Content equality for two builder entries, decided by their equals.
 */
package app.itembuilder.ui

object ItemContentComparator : (SelectableItemBuilder, SelectableItemBuilder) -> Boolean {
    override fun invoke(lhs: SelectableItemBuilder, rhs: SelectableItemBuilder): Boolean {
        return lhs == rhs
    }

}
