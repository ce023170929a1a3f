/*
 * Enum of three search sources, with the same constant names as LolSearchSource.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class SearchSource {
    KEYBOARD,
    SUMMONER_RESULT,
    MAIN_BUTTON
}
