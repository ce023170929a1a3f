/*
 * Pairs a champion with its selected flag, which starts unselected.
 */
package app.champion

import app.tft.comp.Champion

data class SelectableItemChampion(val champion: Champion, val isSelected: Boolean = false)
