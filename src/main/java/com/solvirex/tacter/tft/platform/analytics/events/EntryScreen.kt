/*
 * Enum of four entry screens, carrying no string value unlike AuthMethod.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class EntryScreen {
    ONBOARDING,
    TFT_HOME,
    PROFILE,
    SUMMONER_LIST
}
