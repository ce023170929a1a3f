/*
 * Hands the slot at a clicked position to the adapter.
 */
package app.composition.builder

class ListItemDispatcher(val adapter: ChampionSlotListAdapter) : (Int) -> Unit {

  override fun invoke(position: Int) = adapter.onSlotClicked(adapter.asyncListDiffer.currentList[position])
}
