/*
 * Turns a flow of nullable summoners into a flow of outcomes, wrapping each upstream value, null
 * included, in Outcome.Success as it is collected.
 */
package app.summoner.details

import app.state.Outcome
import app.tft.TFTSummonerV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SummonerResultFlow(
    private val upstream: Flow<TFTSummonerV2?>,
) : Flow<Outcome<TFTSummonerV2?>> {
    override suspend fun collect(collector: FlowCollector<Outcome<TFTSummonerV2?>>) {
        // The flow is cold, so each collect call collects upstream again through a fresh wrapper.
        upstream.collect(SummonerResultCollector(collector))
    }

    class SummonerResultCollector(
        private val collector: FlowCollector<Outcome<TFTSummonerV2?>>,
    ) : FlowCollector<TFTSummonerV2?> {
        override suspend fun emit(value: TFTSummonerV2?) = collector.emit(Outcome.Success(value))
    }
}
