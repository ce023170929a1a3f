/*
 * Five roles plus NO_ROLE; fromValue matches case-insensitively on the name, not value, so
 * "jungle" gives JUNGLE and "NOROLE" reaches NO_ROLE only by fallback.
 */
package com.solvirex.tacter.tft.lol.model

enum class Role(val value: String) {
    TOP("TOP"),
    JUNGLE("JUNGLE"),
    MIDDLE("MIDDLE"),
    BOTTOM("BOTTOM"),
    SUPPORT("SUPPORT"),
    NO_ROLE("NOROLE");

    companion object{
        fun fromValue(value: String) : Role {
            Role.values().forEach {
                if (value.uppercase() == it.name.uppercase()){
                   return it
                }
            }

            return NO_ROLE
        }
    }
}
