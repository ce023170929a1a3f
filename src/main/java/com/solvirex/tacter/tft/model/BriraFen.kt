/*
 * Holds one champion record as read from JSON, with its stats, ability and ability variables as
 * nested types, and traits and items as plain lists of Long values.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Serializable applies to the whole graph, so every nested type must also be Serializable or
 * serializing a BriraFen fails at runtime.
 */
@JsonClass(generateAdapter = true)
data class BriraFen(
    val name: String,
    val portraitImageURL: String,
    val id: Long,
    val cost: Int,
    val costColor: String,
    val tier: String,
    val tierColor: String,
    val splashImageURL: String,
    val stats: List<Stat>,
    val ability: Ability,
    val traits: List<Long>,
    val items: List<Long>
) : Serializable {

    /**
     * Color and value arrive as strings and are kept unparsed; only the icon is mapped to a fixed
     * set.
     */
    @JsonClass(generateAdapter = true)
    data class Stat(
        val statIcon: StatIcon,
        val statColor: String,
        val name: String,
        val value: String
    ) : Serializable {
        enum class StatIcon {
            @Json(name = "CHAMPION_STAT_ATTACK_DAMAGE")
            AttackDamage,

            @Json(name = "CHAMPION_STAT_ATTACK_SPEED")
            AttackSpeed,

            @Json(name = "CHAMPION_STAT_MANA")
            Mana,

            @Json(name = "CHAMPION_STAT_HEALTH")
            Health,

            @Json(name = "CHAMPION_STAT_ARMOR")
            Armor,

            @Json(name = "CHAMPION_STAT_MAGIC_RESIST")
            MagicResist,

            @Json(name = "CHAMPION_STAT_CRIT")
            Crit,

            @Json(name = "CHAMPION_STAT_RANGE")
            Range
        }
    }

    @JsonClass(generateAdapter = true)
    data class Ability(
        val name: String,
        val desc: String,
        val imageURL: String,
        val variables: List<Variable>
    ) : Serializable {

        @JsonClass(generateAdapter = true)
        data class Variable(
            val name: String,
            val value: String
        ) : Serializable
    }
}
