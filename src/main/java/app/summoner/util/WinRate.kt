package app.summoner.util

import lol.stats.LOLSummonerDetailPerformance

/** Wins over wins plus losses, in percent; no games gives 0. */
fun winRatePercentage(performance: LOLSummonerDetailPerformance): Double =
    if (performance.wins + performance.losses == 0) 0.0
    else performance.wins * 100.0 / (performance.wins + performance.losses)
