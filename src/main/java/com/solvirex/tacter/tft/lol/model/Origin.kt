/*
 * Five origins; fromName matches case-insensitively on the constant name, so "ocean" gives OCEAN
 * and any unmatched text falls back to FIRE.
 */
package com.solvirex.tacter.tft.lol.model

enum class Origin{
    FIRE,
    OCEAN,
    CLOUD,
    MOUNTAIN,
    ANCIENT;

    companion object {
        fun fromName(value: String): Origin {
            values().forEach {
                if (value.uppercase() == it.name.uppercase()){
                    return it
                }
            }

            return FIRE
        }
    }
}
