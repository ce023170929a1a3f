/*
 * Looks up the slot at the clicked position in the differ's current list and passes it to the
 * adapter.
 */
package app.composition.builder

class ListItemForwarder(val adapter: ChampionSlotListAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) =
        adapter.onSlotClicked(adapter.asyncListDiffer.currentList[position])
}
