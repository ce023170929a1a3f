/*
 * Holds a trait with its effects and a list of champion thumbnails, where Trait and its thumbnails
 * are Serializable.
 */
package app.tft.comp

import com.solvirex.tacter.tft.model.TraitEffect
import java.io.Serializable

data class Trait(
    val id: Long,
    val pk: String,
    val name: String,
    val description: String?,
    val type: String,
    val imageURL: String,
    val effects: List<TraitEffect>,
    val champions: List<ChampionThumbnail>
) : Serializable {
    /**
     * Keeps only an id, an image URL and a cost color.
     */
    data class ChampionThumbnail(
        val id: Long,
        val imageURL: String,
        val costColor: String
    ) : Serializable
}
