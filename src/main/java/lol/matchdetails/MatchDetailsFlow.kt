/*
 * Adapts a Flow of match details into a Flow of Outcome.Success, wrapping each item, nulls
 * included, so it never emits any other Outcome.
 */
package lol.matchdetails

import app.lol.model.LOLMatchDetail
import app.state.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailsFlow(private val flow: Flow<LOLMatchDetail?>) :
    Flow<Outcome.Success<LOLMatchDetail?>> {
    override suspend fun collect(collector: FlowCollector<Outcome.Success<LOLMatchDetail?>>) {
        flow.collect { item ->
            collector.emit(
                Outcome.Success(
                    item)
            )
        }
    }

}
