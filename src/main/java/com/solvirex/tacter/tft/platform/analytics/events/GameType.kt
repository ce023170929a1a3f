/*
 * Two-constant enum for the TFT and LOL games, with no extra data.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class GameType{
    TFT, LOL
}
