/*
 * Turns a stream of stored match entity lists into a stream of domain match lists, converting each
 * entity with the Moshi instance of the given MatchLocalDataSource whenever upstream emits.
 */
package app.matchlist

import app.model.SummonerMatchEntity
import com.solvirex.tacter.tft.lol.data.matchlist.toSummonerMatch
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchFlowMapper(
    private val upstream: Flow<List<SummonerMatchEntity>>,
    private val moshi: MatchLocalDataSource
) : Flow<List<LOLSummonerMatch>> {

    override suspend fun collect(collector: FlowCollector<List<LOLSummonerMatch>>) {
        upstream.collect { value: List<SummonerMatchEntity> ->
            val mappedValue = value.map { it.toSummonerMatch(moshi.moshi) }
            collector.emit(mappedValue)
        }
    }
}
