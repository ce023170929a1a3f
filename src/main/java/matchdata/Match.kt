/*
 * Data class for one match: its id, placement, length, date-time and type as given, plus champion
 * and trait-count lists.
 */
package matchdata

import com.solvirex.tacter.tft.model.CompositionChampion
import com.solvirex.tacter.tft.model.TraitCount

data class Match(
    val matchId: String,
    val placement: Int,
    val length: String,
    val gameDateTime: String,
    val type: String,
    val champions: List<CompositionChampion>,
    val traits: List<TraitCount>,
)
