/*
 * Identity check for builder entries: equal when their wrapped items share an id.
 */
package app.itembuilder.ui

object ItemIdComparator : (SelectableItemBuilder, SelectableItemBuilder) -> Boolean {
    override fun invoke(lhs: SelectableItemBuilder, rhs: SelectableItemBuilder): Boolean {
        return lhs.item.id == rhs.item.id
    }

}
