/*
 * Lists queue types, each pairing a string in value with an integer priority; only NORMAL_BLIND,
 * NORMAL_DRAFT and ARAM have priority 1, and all others have 0.
 */
package com.solvirex.tacter.tft.lol.model

enum class QueueType(val value: String, val priority: Int) {
    NORMAL_BLIND("5V5_BLIND_PICK", 1),
    NORMAL_DRAFT("5V5_DRAFT_PICK", 1),
    COOP_VS_AI("COOP_VS_AI", 0),
    NORMAL_3V3("3V3_TT", 0),
    DOMINION("5V5_DOMINION", 0),
    ARAM("5V5_ARAM", 1),

    ONE_FOR_ALL("ONE_FOR_ALL", 0),
    DUEL_1V1("1V1", 0),
    DUEL_2V2("2V2", 0),
    HEXA("6V6", 0),
    URF("URF", 0),
    ONE_FOR_ALL_MIRROR("ONE_FOR_ALL_MIRROR", 0),
    DOOM_BOTS("DOOM_BOTS", 0),
    ASCENSION("ASCENSION", 0),
    LEGEND_PORO("LEGEND_PORO", 0),
    NEXUS_SIEGE("NEXUS_SIEGE", 0),
    BLACK_MARKET("BLACK_MARKET", 0),
    NEMESIS("NEMESIS", 0),
    STAR_GUARDIAN("STAR_GUARDIAN", 0),
    PROJECT_HUNTERS("PROJECT_HUNTERS", 0),
    ARURF("ARURF", 0),
    ODYSSEY_EXTRACTION("ODYSSEY_EXTRACTION", 0),

    TUTORIAL("TUTORIAL", 0),
    ULTIMATE_SPELLBOOK("ULTIMATE_SPELLBOOK", 0),
    NEXUS_BLITZ("NEXUS_BLITZ", 0),
    /**
     * UNKNOWN keeps the string "UNKNOWN"; the companion below declares no members, so this enum
     * offers no lookup from value.
     */
    UNKNOWN("UNKNOWN", 0);

    companion object{
    }


}
