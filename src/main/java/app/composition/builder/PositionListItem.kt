/*
 * Holds one position list entry: the champion key, its icon URL and a selection flag.
 */
package app.composition.builder

data class PositionListItem(val championPk: String, val iconUrl: String, val selected: Boolean)
