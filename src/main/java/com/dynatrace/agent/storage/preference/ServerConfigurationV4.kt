/*
 * Bundles a revision, KiB size limits, a capture flag, interaction types and a tracestate key
 * prefix into one immutable value.
 */
package com.dynatrace.agent.storage.preference

internal data class ServerConfigurationV4(
    val revision: Long,
    val maxBeaconSizeKib: Int,
    val maxEventSizeKib: Int,
    val capture: Boolean,
    val userInteractionsCapture: List<String>,
    val tracestateKeyPrefix: String,
) {

    companion object {
        /**
         * Fallback with revision 0 and no interaction types.
         */
        val DEFAULT = ServerConfigurationV4(
            revision = 0,
            maxBeaconSizeKib = 1024,
            maxEventSizeKib = 256,
            capture = true,
            userInteractionsCapture = listOf(),
            tracestateKeyPrefix = "",
        )
    }
}
