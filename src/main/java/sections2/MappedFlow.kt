/*
 * Adapts a Boolean flow into a drawer-state flow. Each collect starts a new collection of upstream
 * through a wrapper that converts every value before passing it on.
 */
package sections2

import androidx.compose.material.DrawerValue as c1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val upstream: Flow<Boolean>
) : Flow<c1> {

    override suspend fun collect(collector: FlowCollector<c1>) {
        // Values reach the downstream collector one by one, in upstream order.
        upstream.collect(MappedFlowCollector(collector))
    }

    // Emits Open for each true value and Closed for each false value
    private class MappedFlowCollector(private val downstream: FlowCollector<c1>) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            downstream.emit(if (value) c1.Open else c1.Closed)
        }
    }
}
