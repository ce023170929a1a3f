package com.solvirex.tacter.tft.lol.model

/**
 * The LoL summoner under the name the search, players and repository files import; the class is
 * app.lol.model.Summoner (the name the Java callers LolDao and ProfileUtilsKt use).
 */
typealias LOLSummoner = app.lol.model.Summoner
