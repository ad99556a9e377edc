/*
 * Builds the trace context for one web request from an optional incoming traceparent header and
 * existing tracestate values. initialize validates the header through parseTraceparent and then
 * takes one of three paths. A valid header is continued with its own ids. An invalid header leaves
 * both ids null. A missing header starts a new trace with random ids. The context and the two
 * header values are returned together in TraceInitializationResult, whose traceparent is set only
 * when a new trace was generated.
 */
package com.dynatrace.android.agent.mixed

import com.dynatrace.agent.events.TraceparentHeader
import com.dynatrace.agent.events.TracestateHeader
import com.dynatrace.agent.util.HexGenerator
import com.dynatrace.android.agent.util.Utility
import java.util.Locale

internal object WebRequestTraceContextInitializer {

    class TraceInitializationResult(
        val context: WebRequestTraceContext,
        val traceparent: String?,
        val tracestate: String?,
    )

    /**
     * traceSource is "external" whenever a header was supplied, valid or not, and "set" only when
     * the ids were generated here.
     */
    fun initialize(traceparentHeader: String?, tracestates: String?): TraceInitializationResult {
        val webRequestTraceContext = WebRequestTraceContext()
        var traceparent: String? = null
        var tracestate: String? = null
        if (traceparentHeader != null) {
            val traceparentHeader = parseTraceparent(traceparentHeader)
            // A null result means the header failed the format check or the all-zero check. Both
            // returned header values then stay null.
            if (traceparentHeader == null) {
                // do not continue the trace
                webRequestTraceContext.traceId = null
                webRequestTraceContext.spanId = null
                webRequestTraceContext.traceSource = "external"
                tracestate = null
            } else {
                // Traceparent header is valid:
                // - Propagate existing trace
                // - Update tracestates
                // - DO NOT update traceparent header
                val traceId = traceparentHeader.traceId
                val parentId = traceparentHeader.parentId
                webRequestTraceContext.traceId = traceId
                webRequestTraceContext.spanId = parentId
                webRequestTraceContext.traceSource = "external"
                // The incoming parent id becomes this context's span id and feeds the tracestate.
                // traceparent stays null because the incoming header is kept as it is.
                tracestate = TracestateHeader.generateHeader(tracestates, parentId)
            }
        } else {
            // Generate a new trace
            webRequestTraceContext.traceId = HexGenerator.generate(16) // 16 bytes, 128 bits
            webRequestTraceContext.spanId = HexGenerator.generate(8) // 8 bytes, 64 bits
            webRequestTraceContext.traceSource = "set"
            // This must run after both ids are assigned, otherwise createTraceparent would return
            // null.
            traceparent = webRequestTraceContext.createTraceparent()
            tracestate = TracestateHeader.generateHeader(tracestates, webRequestTraceContext.spanId)
        }
        return TraceInitializationResult(webRequestTraceContext, traceparent, tracestate)
    }

    // Validates the header format and rejects all-zero trace and parent ids
    private fun parseTraceparent(header: String): TraceparentHeader? {
        // Lowercasing with Locale.ROOT lets uppercase hex digits match. It also means the ids that
        // are returned are always lowercase.
        val match = TraceparentHeader.REGEX.matchEntire(header.lowercase(Locale.ROOT))
        if (match == null) {
            Utility.log(
                "dtxEventGeneration",
                "The provided traceparent header does not match the format:'00-<trace-id-32-HEXDIG>-<parent-id-16-HEXDIG>-<trace-flags-2-HEXDIG>'"
            )
            return null
        }
        // Only the first two captured groups are kept and the third is discarded.
        val (traceId, parentId, _) = match.destructured
        // For example, a trace id made of all '0' characters matches the pattern but is still
        // rejected here.
        if (traceId.all { it == '0' }) {
            Utility.log("dtxEventGeneration", "Trace ID in traceparent header must not be all zeros")
            return null
        }
        if (parentId.all { it == '0' }) {
            Utility.log("dtxEventGeneration", "Parent ID in traceparent header must not be all zeros")
            return null
        }
        return TraceparentHeader(traceId, parentId)
    }
}
