/*
 * Holds the trace and span ids for one web request, plus where they came from, and formats them as
 * a W3C traceparent value.
 */
package com.dynatrace.android.agent.mixed

import com.dynatrace.android.agent.util.Utility

internal class WebRequestTraceContext {
    var traceId: String? = null
    var spanId: String? = null
    var traceSource: String? = null

    /**
     * Returns null unless both ids are set, so a context built from a rejected incoming header
     * produces no traceparent.
     */
    fun createTraceparent(): String? {
        // the traceparent has the format: 00-<trace-id>-<span-id>-01
        if (traceId == null || spanId == null) return null
        return "00-${traceId}-${spanId}-01".also {
            Utility.log("dtxWebRequestHeader", "Traceparent header is generated $it")
        }
    }
}
