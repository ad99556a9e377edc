package com.dynatrace.agent.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Ensures [events] are processed in the order they were emitted.
 */
internal class EventFlowGovernor (private val scope: CoroutineScope){

    // Allows processing async tasks while these tasks are sequential
    private val events = MutableSharedFlow<suspend () -> Unit>(
        replay = 0, onBufferOverflow = BufferOverflow.SUSPEND, extraBufferCapacity = Int.MAX_VALUE
    )

    /**
     * A single collector runs each event to completion before taking the next, so events run one
     * at a time in emission order.
     */
    init {
        events
            .onEach { event -> event() }
            .launchIn(scope)
    }

    fun enqueue(event: suspend () -> Unit) {
        // Emitting from a launched coroutine lets callers enqueue without suspending; the
        // unbounded buffer means emit does not wait on slow events.
        scope.launch {
            events.emit(event)
        }
    }
}
