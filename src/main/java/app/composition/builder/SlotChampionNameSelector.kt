/*
 * Reads the name of the champion held in a champion slot.
 */
package app.composition.builder

object SlotChampionNameSelector : (CompositionSlot.ChampionSlot) -> String {
  override fun invoke(p1: CompositionSlot.ChampionSlot): String = p1.champion.name
}
