/*
 * Same three constants as SearchSource, declared again in the lol package.
 */
package com.solvirex.tacter.tft.platform.analytics.events.lol

enum class LolSearchSource{
    KEYBOARD,
    SUMMONER_RESULT,
    MAIN_BUTTON
}
