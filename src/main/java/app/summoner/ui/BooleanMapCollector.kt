/*
 * Adapts a flow of SubscriptionStatus into Booleans by forwarding each value's isActive flag to
 * the wrapped collector.
 */
package app.summoner.ui

import app.settings.SubscriptionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanMapCollector(
    val collector: FlowCollector<Boolean>
) : FlowCollector<SubscriptionStatus> {
    override suspend fun emit(value: SubscriptionStatus) {
        collector.emit(value.isActive)
    }
}
