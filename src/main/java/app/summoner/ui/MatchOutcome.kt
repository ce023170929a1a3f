package app.summoner.ui

import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch

/** Whether the summoner's team won the match. */
val LOLSummonerMatch.victory: Boolean
    get() = isVictory

/** Whether the summoner's team lost the match. */
fun LOLSummonerMatch.isDefeat(): Boolean = !isVictory
