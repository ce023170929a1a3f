/*
 * Wraps each list from the upstream flow in Outcome.Success, one per emission, so an empty list
 * still counts as success and no failure is produced.
 */
package app.hilt.profile

import app.state.Outcome
import app.tft.TFTSummonerV2 as TftSummoner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SummonerListFlow(
    private val upstream: Flow<List<TftSummoner>>
) : Flow<Outcome.Success<List<TftSummoner>>> {

    override suspend fun collect(collector: FlowCollector<Outcome.Success<List<TftSummoner>>>) {
        upstream.collect { outcome ->
            val summoners = Outcome.Success(outcome)

            collector.emit(summoners)
        }
    }
}
