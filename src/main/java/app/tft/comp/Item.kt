/*
 * Models an item with its component items, effects and optional traits, where Item and both nested
 * types are Serializable so Java serialization can reach the nested values.
 */
package app.tft.comp

import java.io.Serializable

/**
 * The from list holds other Item values, so components nest recursively; traits may be null,
 * unlike the other lists.
 */
data class Item(
    val id: Int,
    val pk: String,
    val name: String,
    val desc: String,
    val imageURL: String,
    val stakable: Boolean,
    val from: List<Item>,
    val effects: List<ItemEffect>,
    val traits: List<ItemTrait>?,
    val isShadow: Boolean
) : Serializable {

    data class ItemEffect(
        val name: String,
        val value: String,
        val iconURL: String?,
        val color: String?
    ) : Serializable {
        /**
         * Prints as "Effect(...)" rather than the class name.
         */
        override fun toString(): String {
            return "Effect(" +
                "name=$name, " +
                "value=$value, " +
                "iconURL=$iconURL, " +
                "color=$color)"
        }
    }

    data class ItemTrait(
        val traitPk: String,
        val traitId: Int,
        val name: String,
        val iconURL: String,
        val iconName: String
    ) : Serializable {
        /**
         * Prints as "Trait(...)" with all five fields.
         */
        override fun toString(): String {
            return "Trait(" +
                "traitPk=$traitPk, " +
                "traitId=$traitId, " +
                "name=$name, " +
                "iconURL=$iconURL, " +
                "iconName=$iconName)"
        }
    }
}
