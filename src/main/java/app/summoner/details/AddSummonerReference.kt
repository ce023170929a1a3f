/*
 * Wraps the local data source's addSummoner as a suspend function value taking a TFTSummonerV2.
 */
package app.summoner.details

import app.summoner.SummonerLocalDataSource
import app.tft.TFTSummonerV2

class AddSummonerReference(
    private val receiver: SummonerLocalDataSource,
) : suspend (TFTSummonerV2) -> Unit {
    override suspend fun invoke(p1: TFTSummonerV2) = receiver.addSummoner(p1)
}
