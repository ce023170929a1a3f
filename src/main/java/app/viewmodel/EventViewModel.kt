/*
 * Base ViewModel delivering one-off events through a rendezvous Channel: sendEvent suspends until
 * received; onCleared cancels it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

abstract class EventViewModel <ViewEvent : Any> : ViewModel() {
    val events = Channel<ViewEvent>()

    override fun onCleared() {
        events.cancel()
    }

    suspend fun sendEvent(event: ViewEvent) {
        events.send(event)
    }
}
