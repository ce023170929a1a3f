/*
 * Same constants as EntryScreen, except LOL_HOME takes the place of TFT_HOME.
 */
package com.solvirex.tacter.tft.platform.analytics.events.lol

enum class LolEntryScreen {
    ONBOARDING,
    LOL_HOME,
    PROFILE,
    SUMMONER_LIST
}
