/*
 * A base for channel-backed flow operators: it holds a source Flow<S> in d, and subclasses supply
 * h, which emits into a FlowCollector<T>. When b equals -3, collection can run h in the
 * collector's own coroutine, either directly or under a merged context on the same interceptor.
 * Otherwise it uses the ChannelFlow path.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.b

/**
 * Passes context, capacity and overflow to ChannelFlow in that order, not in its own parameter
 * order.
 */
internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    overflow: BufferOverflow,
    @JvmField public val d: Flow<S>
) : ChannelFlow<T>(context, capacity, overflow) {
    public abstract suspend fun h(collector: FlowCollector<T>)

    public override suspend fun a(collector: FlowCollector<T>) {
        // Any b other than -3 goes straight to super.a at the end.
        if (this.b == -3) {
            // Merge the operator's own context into the collector's context
            val combinedContext = if (!a.fold(false, kotlin.coroutines.a_2(2))) {
                coroutineContext + a
            } else {
                kotlinx.coroutines.a(coroutineContext, a, false)
            }
            // When the merge adds nothing, h runs in the current coroutine with the collector
            // unchanged.
            if (combinedContext == coroutineContext) {
                h(collector)
                return
            } else {
                val interceptor = coroutineContext[ContinuationInterceptor]
                val interceptor2 = combinedContext[ContinuationInterceptor]

                // With the same interceptor there is no dispatcher switch. Collectors other than
                // SendingCollector and NopCollector are wrapped with the current context before a
                // runs h.
                if (interceptor == interceptor2) {
                    val currentContext = coroutineContext
                    val safeCollector = when (collector) {
                        is SendingCollector, is NopCollector -> collector
                        else -> UndispatchedContextCollector(collector, currentContext)
                    }
                    a(combinedContext, safeCollector, b(combinedContext)) { innerCollector ->
                        h(innerCollector)
                    }
                    return
                } else {
                    super.a(collector)
                }
            }
            return
        }
        super.a(collector)
    }

    /**
     * Producing into scope reuses h, with a SendingCollector around the scope as its collector.
     */
    override suspend fun d(scope: ProducerScope<T>) = h(SendingCollector(scope))

    override fun toString(): String = "$d -> ${super.toString()}"
}
