/*
 * Maps a subscription status flow to its isActive flag, one Boolean per upstream status, for each
 * collector.
 */
package composition.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.settings.SubscriptionStatus

class ReadyStateFlow(private val upstream: Flow<SubscriptionStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the upstream again; this wrapper keeps no state between
        // collectors.
        upstream.collect { value ->
            collector.emit(value.isActive)
        }
    }
}
