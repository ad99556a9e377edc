/*
 * Sealed set of response outcomes, so a when over it can cover every case.
 */
package com.dynatrace.agent.communication.network.response

import com.dynatrace.agent.communication.api.ServerDataUpdate
import kotlin.time.Duration

internal sealed class ResponseResult {
    data class Success(val serverDataUpdate: ServerDataUpdate) : ResponseResult()
    data class TooManyRequests(val delay: Duration) : ResponseResult()
    data object UnexpectedError : ResponseResult()

    data class RetryExecution(val retryReason: String) : ResponseResult()
    /**
     * Unlike RetryExecution, Retry also carries a ServerDataUpdate, which may be null.
     */
    data class Retry(
        val retryReason: String,
        val serverDataUpdate: ServerDataUpdate?,
    ) : ResponseResult()
}
