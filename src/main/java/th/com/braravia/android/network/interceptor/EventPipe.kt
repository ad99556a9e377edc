/*
 * Routes events to handlers that are grouped by a string key and then by event class, inside one
 * lazily created singleton. Its coroutine scope runs on Dispatchers.IO under a SupervisorJob.
 * register adds a handler and remembers the one it displaced, and unregister puts that one back.
 * send and sendAfterDelay hand each event to at most one handler per key, while clearAll cancels
 * and forgets everything. All of these read and write the shared pipes and replaced maps.
 */
package th.com.braravia.android.network.interceptor

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import th.com.braravia.android.network.interceptor.event.UnAuthorizeEvent

class EventPipe private constructor(): CoroutineScope {

    private val supervisorJob = SupervisorJob()

    private val scopeContext: CoroutineContext = Dispatchers.IO + supervisorJob

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * The outer key names a group, and the inner map holds one handler per event class.
     * mutableMapOf keeps insertion order, which decides which matching class dispatch finds first.
     */
    private val pipes = mutableMapOf<String, MutableMap<Class<out Any>, PipeData<out Any>>>()

    /** For each registered handler, the one it replaced, which takes its place again when it is unregistered. */
    private val replaced = IdentityHashMap<PipeData<*>, PipeData<out Any>>()

    companion object {
        private val APP_EVENT_FLOW = "global:app_event_flow"
        private var instance: EventPipe? = null

        fun getInstance(): EventPipe {
            var pipe = instance
            if (pipe == null) {
                pipe = EventPipe()
                instance = pipe
            }
            return pipe
        }

        public fun <T : Any> register(
            key: String, eventDispatcher: CoroutineDispatcher, eventClass: Class<T>, onDispatch: PipeDataHandler<T?>
        ): PipeData<T> {
            val pipes = EventPipe.getInstance().pipes
            // Reuses the group's inner map if it exists, so handlers for different classes under
            // one key can coexist.
            val pipeData = if (pipes.containsKey(key)) {
                pipes[key]!!
            } else {
                mutableMapOf<Class<out Any>, PipeData<out Any>>().also {
                    pipes.put(key, it)
                }
            }

            // A second handler for the same key and class displaces the first; put returns the
            // displaced one, and it is recorded so unregister can restore it.
            return PipeData<T>(eventDispatcher, onDispatch).also { data ->
                pipeData.put(eventClass, data)?.let { getInstance().replaced[data] = it }
            }
        }

        /**
         * Stops [data]. Where it is still the registered handler, the handler it replaced takes its
         * place again, so removing one screen's handler leaves the others registered.
         */
        fun unregister(data: PipeData<*>?) {
            val pipe = getInstance()
            // Example: registering h1 and then h2 for one key and class leaves replaced[h2] = h1,
            // and unregister(h2) sets h1 back as the handler. If h1 is unregistered first instead,
            // it has no previous handler, so h2's link is dropped and a later unregister(h2)
            // removes the entry outright.
            val previous = pipe.replaced.remove(data)
            // A handler that replaced this one falls back to the one this one replaced.
            for (later in pipe.replaced.keys.filter { pipe.replaced[it] === data }) {
                if (previous != null) pipe.replaced[later] = previous else pipe.replaced.remove(later)
            }
            for (handlers in pipe.pipes.values) {
                val entry = handlers.entries.firstOrNull { it.value === data } ?: continue
                if (previous != null) entry.setValue(previous) else handlers.remove(entry.key)
            }
            data?.job?.cancel()
        }

        fun registerUnAuthorizeListener(onDispatch: PipeDataHandler<UnAuthorizeEvent?>) =
            register(APP_EVENT_FLOW, Dispatchers.Main, UnAuthorizeEvent::class.java, onDispatch)

        public fun send(event: Any) {
            dispatchEvent(this.getInstance(), event)
        }

        public fun sendAfterDelay(event: Any) {
            // Dispatch runs in a new coroutine on the pipe's IO scope, so the caller does not
            // wait, and clearAll cancels it if it has not yet run.
            getInstance().launch {
                delay(0L)
                dispatchEvent(getInstance(), event)
            }
        }

        private fun dispatchEvent(pipe: EventPipe, event: Any) {
            // Only the outer map is copied, so groups added during dispatch are not visited in
            // this pass; the inner maps are the same objects.
            val tempPipes = mutableMapOf<String, MutableMap<Class<out Any>, PipeData<out Any>>>()
            tempPipes.putAll(pipe.pipes)

            tempPipes.forEach { pipes ->
                val keys = pipes.value.keys

                // A handler registered for the event's class or its direct superclass receives it
                val filtered = keys.firstOrNull { k ->
                    (k == event::class.java || k == event::class.java.superclass)
                }

                // Example: an event of class B extending A reaches a handler registered under B or
                // A, but not one under A's superclass. If one key holds both B and A, the one
                // inserted first receives it.
                val data = filtered?.let {
                    pipes.value[it]
                }

                @Suppress("UNCHECKED_CAST")
                (data as PipeData<Any>?)?.send(event)
            }
        }

        public fun clearAll() {
            val pipe = getInstance()
            val list = pipe.pipes
            val ctx = pipe.coroutineContext
            val job = ctx[Job]
            // Only the scope's children are cancelled, not the SupervisorJob itself, so launch
            // still works after clearAll.
            job?.children?.forEach { child ->
                child.cancel()
            }
            for (pipeData in list) {
                for (data in pipeData.value) {
                    data.value.job.cancel(CancellationException("Canceled by user"))
                }
                pipeData.value.clear()
            }
            list.clear()
            pipe.replaced.clear()
        }
    }
}
