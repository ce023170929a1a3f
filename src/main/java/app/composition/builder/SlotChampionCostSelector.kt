/*
 * Reads the cost of the champion held in a champion slot.
 */
package app.composition.builder

object SlotChampionCostSelector : (CompositionSlot.ChampionSlot) -> Any? {
  override fun invoke(p1: CompositionSlot.ChampionSlot): Any? = p1.champion.cost
}
