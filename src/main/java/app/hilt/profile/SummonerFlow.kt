/*
 * Turns a flow of possibly missing local summoners into outcomes, one per upstream value: a stored
 * summoner becomes Success and null becomes Failure with a fixed message.
 */
package app.hilt.profile

import app.state.Outcome
import app.tft.TFTSummonerV2 as TftSummoner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SummonerFlow(
    private val upstream: Flow<TftSummoner?>,
) : Flow<Outcome<TftSummoner>> {

    override suspend fun collect(collector: FlowCollector<Outcome<TftSummoner>>) {
        // A null does not end collection, so a summoner stored later still arrives as Success.
        upstream.collect { outcome ->
            val startOutcome = if (outcome != null) {
                Outcome.Success(outcome)
            } else Outcome.Failure("No summoner found in local database")

            return@collect collector.emit(startOutcome)
        }
    }
}
