/*
 * Wraps a flow of stored participant rows as a flow of domain participants, converting each row
 * with the local data source's Moshi instance.
 */
package app.matches2

import app.ads.util.toDomainComposition
import app.tft.TFTMatchParticipant as TftMatchParticipant
import tft.db.TftMatchParticipantDbo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of stored participants to domain participants
class MatchListFlow(
    private val source: Flow<List<TftMatchParticipantDbo>>,
    private val localDataSource: MatchesLocalDataSource
): Flow<List<TftMatchParticipant>> {

    /**
     * Nothing runs until collected. Each collector re-collects source, and every upstream list,
     * including an empty one, yields one emitted list of the same size and order.
     */
    override suspend fun collect(collector: FlowCollector<List<TftMatchParticipant>>) {
        source.collect {dbos ->
            collector.emit(dbos.map { it.toDomainComposition(localDataSource.moshi, emptyList()) })
        }
    }
}
