/*
 * Keeps an in-memory snapshot of device, app and session metrics, refreshes its changing fields
 * every five seconds while a session exists, and writes each refreshed snapshot to disk. The
 * snapshot starts from provider values, with -1 for the display size and empty session ids.
 * runPeriodicMetricsUpdate refreshes orientation, connection, icon size and session fields, while
 * updateScreenMetrics sets width and height. At construction the previously stored snapshot is
 * loaded asynchronously into storedMetrics.
 */
package com.dynatrace.agent.metrics

import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.storage.preference.MetricsData
import com.dynatrace.agent.storage.preference.MetricsDiskDataSource
import com.dynatrace.android.agent.util.Utility
import com.dynatrace.android.lifecycle.activitytracking.metrics.ScreenMetrics
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MetricsRepository(
    private val diskDataSource: MetricsDiskDataSource,
    private val sessionProvider: SessionInformationProvider,
    private val oneAgentMetricsProvider: OneAgentMetricsProvider,
    private val secondGenMetricsProvider: SecondGenMetricsProvider,
    private val scope: CoroutineScope,
) {
    private var periodicJob: Job? = null
    private val updateInterval = 5.seconds

    /**
     * Volatile, so that whole-snapshot replacements from the loop and from updateScreenMetrics are
     * visible across threads; each writer copies the current snapshot and assigns the result.
     */
    @Volatile
    private var currentData: MetricsData =
        MetricsData(
            displayWidth = -1,
            displayHeight = -1,
            displayOrientation = oneAgentMetricsProvider.screenOrientation,
            iconSize = secondGenMetricsProvider.b(),
            removableStorage = null,
            internalStorage = null,
            manufacturer = oneAgentMetricsProvider.manufacturer,
            model = oneAgentMetricsProvider.model,
            isRooted = oneAgentMetricsProvider.rootDetector(oneAgentMetricsProvider.application),
            os = "Android",
            osVersion = oneAgentMetricsProvider.releaseVersion,
            appId = oneAgentMetricsProvider.application.packageName,
            appVersion = secondGenMetricsProvider.a(),
            instanceId = "",
            sessionId = "",
            connectionType = oneAgentMetricsProvider.connectionType,
            crashReporting = false,
            sessionActive = false,
        )

    /*
     * restarts the periodic metrics update
     */

    fun runPeriodicMetricsUpdate() {
        // Cancelling the previous job first keeps repeated calls from stacking several update
        // loops.
        periodicJob?.cancel()
        periodicJob = null

        periodicJob =
            scope.launch {
                while (isActive) {
                    val session = sessionProvider.a()
                    // Without a session nothing is written; the loop waits one interval and checks
                    // again.
                    if (session == SessionInformationMetrics.NO_SESSION) {
                        Utility.a("dtxStorage", "cannot update metrics without a session")
                    } else {
                        // Only fields that can change at runtime are refreshed; manufacturer,
                        // model, root status and the other fields keep their construction values.
                        currentData =
                            currentData.copy(
                                displayOrientation = oneAgentMetricsProvider.screenOrientation,
                                connectionType = oneAgentMetricsProvider.connectionType,
                                iconSize = secondGenMetricsProvider.b(),
                                instanceId = session.instanceId,
                                sessionId = session.sessionId,
                                crashReporting = session.crashReporting,
                                sessionActive = session.sessionActive,
                            )
                        Utility.a("dtxStorage", "updated and stored metrics")
                        diskDataSource.b(currentData)
                    }
                    // delay suspends and can be cancelled, so cancelling the job ends the loop
                    // here as well as at the isActive check.
                    delay(updateInterval)
                }
            }
    }

    /**
     * A null ScreenMetrics resets width and height to -1. This changes only memory; the next loop
     * pass with a session stores it.
     */
    fun updateScreenMetrics(screenMetrics: ScreenMetrics?) {
        currentData =
            currentData.copy(
                displayWidth = screenMetrics?.a ?: -1,
                displayHeight = screenMetrics?.b ?: -1,
            )
    }

    /**
     * Stays null until the load launched in init completes, so reads made soon after construction
     * may see null.
     */
    @Volatile
    var storedMetrics: MetricsData? = null

    init {
        // loads the previously stored metrics
        scope.launch { storedMetrics = diskDataSource.a() }
    }

    companion object
}
