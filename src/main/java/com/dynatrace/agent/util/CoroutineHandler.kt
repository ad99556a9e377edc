/*
 * Launches a ConnectivityTask in the given scope after a fixed delay and returns its Job so
 * callers can cancel it, and cancelling during the wait means the task never runs.
 */
package com.dynatrace.agent.util

import com.dynatrace.agent.common.connectivity.ConnectivityTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class CoroutineHandler(private val scope: ContextScope) {

    fun launchWithDelay(action: ConnectivityTask): Job = scope.launch {
        // Returns at once if the scope was already cancelled.
        if (!isActive) return@launch

        try {
            delay(SEND_INITIAL_DELAY_MS)
        } catch (e: CancellationException) {
            return@launch
        }

        try {
            // A CancellationException from the task ends the coroutine quietly.
            action()
        } catch (_: CancellationException) {
            // cancellation of the task is ignored
        }
    }

    companion object {
        private const val SEND_INITIAL_DELAY_MS = 500L
    }
}
