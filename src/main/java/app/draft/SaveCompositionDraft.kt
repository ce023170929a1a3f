/*
 * Holds the fields a composition save needs: key, name, champions, chosen trait, board and notes.
 */
package app.draft

import app.tft.comp.Board
import app.tft.comp.Champion

data class SaveCompositionDraft(
        val compPk: String?,
        val name: String,
        val champions: List<Champion>,
        val chosenTraitId: Long?,
        val chosenTraitPk: String?,
        val board: List<Board>?,
        val notes: String
)
