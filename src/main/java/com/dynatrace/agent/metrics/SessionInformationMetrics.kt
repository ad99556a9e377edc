/*
 * Carries session identifiers and capture flags. NO_SESSION is a sentinel with empty instance id
 * and all flags false, matched by data-class equality.
 */
package com.dynatrace.agent.metrics

data class SessionInformationMetrics(
    val instanceId: String,
    val sessionId: String,
    val isGrailEventsCanBeCaptured: Boolean,
    val crashReporting: Boolean,
    val sessionActive: Boolean,
    val eventReporting: Boolean,
) {
    companion object {
        val NO_SESSION = SessionInformationMetrics("", "this is not a session, discard any events", false, false, false, false)
    }
}
