/*
 * Two-constant enum, SUMMONER_LIST or NAVBAR_DOUBLE_TAP, with no string value.
 */
package com.solvirex.tacter.tft.platform.analytics.events.lol

enum class LolNavSource{
    SUMMONER_LIST,
    NAVBAR_DOUBLE_TAP
}
