/*
 * Retry count and optional reason, sent by addRetryParameters as rc and rr.
 */
package com.dynatrace.agent.communication.network.model

internal data class RetryInfo(
    val count: Int,
    val reason: String?,
)
