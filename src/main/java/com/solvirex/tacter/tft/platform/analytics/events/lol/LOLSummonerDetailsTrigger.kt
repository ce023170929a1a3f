/*
 * Enum of five summoner-details trigger constants, with no string value attached.
 */
package com.solvirex.tacter.tft.platform.analytics.events.lol

enum class LOLSummonerDetailsTrigger {
    MATCH_DETAILS,
    FAVED_LIST,
    SEARCH_LIST,
    TACTER_PROFILE,
    HOME
}
