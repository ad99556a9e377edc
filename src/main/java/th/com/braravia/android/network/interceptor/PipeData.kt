/*
 * Values passed to send reach onEvent through a shared flow that has no buffer, and every
 * coroutine here is a child of the public job. The collector started in init runs each onEvent in
 * its own coroutine on eventDispatcher, so handlers may overlap. Cancelling job stops all
 * delivery.
 */
package th.com.braravia.android.network.interceptor

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

data class PipeData<T>(
    private val eventDispatcher: CoroutineDispatcher,
    private val onEvent: suspend (T) -> Unit
) : CoroutineScope {
    private val events = MutableSharedFlow<T>(
        replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND,
    )

    val job = Job()
    override val coroutineContext: CoroutineContext = job

    init {
        launch {
            events.collect {
                launch(eventDispatcher) {
                    onEvent(it)
                }
            }
        }
    }

    fun send(value: T) {
        launch {
            // An emit with no subscriber is dropped, and this pause lets the collector started in
            // init subscribe first.
            delay(1L)
            events.emit(value)
        }
    }
}
