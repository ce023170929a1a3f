/*
 * Pairs one Champion with a list of Champion.Item values.
 */
package app.tft.comp

data class ItemAlternativesForChampion(
    val champion: Champion,
    val items: List<Champion.Item>
)
