/*
 * Exposes the network source's fetchSummoner as a suspend function value, passing the String
 * through and returning its Resource unchanged.
 */
package app.summoner.details

import app.state.Resource
import app.summoner.SummonerNetworkDataSourceV2
import app.tft.TFTSummonerV2

class FindSummonerByIdReference(
    private val receiver: SummonerNetworkDataSourceV2,
) : suspend (String) -> Resource<out TFTSummonerV2> {
    override suspend fun invoke(p1: String): Resource<out TFTSummonerV2> {
        return receiver.fetchSummoner(p1)
    }
}
