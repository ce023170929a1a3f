/*
 * Describes a champion with cost, tier, traits and items as immutable value types. Item can nest
 * its component items through from, which may be null.
 */
package app.tft.comp

import com.solvirex.tacter.tft.model.Tier

data class Champion(
    val id: Long,
    val pk: String,
    val imageURL: String,
    val name: String,
    val level: Int,
    val cost: Int,
    val costColor: String,
    val tier: Tier,
    val traits: List<Trait>,
    val items: List<Item>
) {
    data class Trait(
        val id: Long,
        val pk: String,
        val name: String,
        val imageURL: String,
    )

    /**
     * from and traits are nullable, so a null value stays distinct from an empty list.
     */
    data class Item(
        val id: Long,
        val pk: String,
        val name: String,
        val imageURL: String,
        val from: List<Item>?,
        val traits: List<Trait>?,
    )
}
