/*
 * Holds a champion key, icon link and integer board position.
 */
package app.tft.comp

data class Board(
    val championPk: String,
    val iconUrl: String,
    val position: Int
)
