/*
 * Three ranked queues; fromValue matches case-insensitively against value, not the name, so
 * "ranked_flex_sr" gives FLEX, while "FLEX" or other unmatched text gives SOLOQ.
 */
package com.solvirex.tacter.tft.lol.model

enum class RankedQueue(val value: String, val priority: Int) {
    SOLOQ("RANKED_SOLO_5x5", 1),
    FLEX("RANKED_FLEX_SR", 1),
    FLEX_3V3("3V3_RANKED_FLEX", 0);

    companion object{
        fun fromValue(value: String) : RankedQueue {
            values().forEach {
                if (value.uppercase() == it.value.uppercase()){
                    return it
                }
            }

            return SOLOQ
        }
    }
}
