/*
 * Enum of three summoner screens, each paired with a camel-case string value.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class SummonerScreen(val value: String){
    SUMMONER_SEARCHER("summonerSearcher"),
    RECENT_SEARCHES("recentSearches"),
    SUMMONER_DETAIL("summonerDetail")
}
