/*
 * Turns recent native-crash and ANR exit records into JSON events and dispatches them, keeping a
 * stored timestamp so records at or before it are skipped on later calls. processExitReasons
 * filters records by that timestamp and a nine-minute window, and keeps only reasons whose
 * tracking flag is on. It builds each event through the converter, dispatches it and saves its
 * timestamp. anrEvent pulls thread dumps out of the trace text with a regex, while
 * nativeCrashEvent decodes a protobuf Tombstone from the trace stream and falls back to a plain
 * crash event when there is no stream.
 */
package com.dynatrace.agent.exitreason

import android.app.Application
import android.app.ApplicationExitInfo
import com.dynatrace.agent.OneAgentEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.exitreason.convertor.ExitReasonConverter
import com.dynatrace.agent.metrics.MetricsRepository
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.agent.storage.preference.DataStoreExitReasonTimestampDataSource
import com.dynatrace.agent.storage.preference.MetricsData
import com.dynatrace.android.agent.util.Utility
import com.squareup.wire.ProtoReader
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import unnamed.Tombstone

internal class ExitReasonProcessor(
    private val converter: ExitReasonConverter,
    private val timestampDataSource: DataStoreExitReasonTimestampDataSource,
    private val timeProvider: TimeProvider,
    private val application: Application,
    private val eventDispatcher: OneAgentEventDispatcher,
    private val sessionInformationProvider: SessionInformationProvider,
    private val metricsRepository: MetricsRepository,
    private val nativeCrashTrackingEnabled: Boolean,
    private val anrTrackingEnabled: Boolean,
) {
    /**
     * Keeps the exit record's own time with its event, so dispatch and the saved timestamp use the
     * time the process exited, not the time it is processed.
     */
    data class EventWithTimestamp(
        val event: JSONObject,
        val timestamp: Long,
    )

    suspend fun processExitReasons(
        exitInfos: List<ApplicationExitInfo>,
        metricsData: MetricsData,
    ) {
        val lastTimestamp = timestampDataSource.getLastTimestamp()
        // exit reasons older than 9 minutes are ignored
        val sessionMergeThreshold = timeProvider.currentTime() - 540000L
        /**
         * Both bounds are strict, and 540000 ms is 9 × 60 × 1000. With a current time of 1,000,000
         * the threshold is 460,000, so a record at 460,000, or one equal to lastTimestamp, is
         * dropped. reversed() flips the given order: for a newest-first list, as the platform's
         * exit history is, events go out oldest first and the last saved timestamp is the newest.
         */
        val events =
            exitInfos
                .filter { it.timestamp > lastTimestamp && it.timestamp > sessionMergeThreshold }
                .reversed()
                .filter {
                    // Any reason other than native crash or ANR is dropped here. A reason whose
                    // tracking flag is false never reaches event creation, so its trace stream is
                    // not read.
                    when (it.reason) {
                        ApplicationExitInfo.REASON_CRASH_NATIVE -> nativeCrashTrackingEnabled
                        ApplicationExitInfo.REASON_ANR -> anrTrackingEnabled
                        else -> false
                    }
                }.mapNotNull {
                    // A builder that returns null drops only that record; the others are still
                    // dispatched.
                    when (it.reason) {
                        ApplicationExitInfo.REASON_CRASH_NATIVE ->
                            nativeCrashEvent(it)?.let { event ->
                                EventWithTimestamp(event, it.timestamp)
                            }
                        ApplicationExitInfo.REASON_ANR ->
                            anrEvent(it)?.let { event ->
                                EventWithTimestamp(event, it.timestamp)
                            }
                        else -> null
                    }
                }
        events.forEach {
            val sessionInformationMetrics =
                SessionInformationMetrics(
                    actionId = metricsData.instanceId,
                    parentId = metricsData.sessionId,
                    memoryPressure = true,
                    customizedSessionInfo = true,
                    diskPressure = true,
                    cpuPressure = true,
                )

            eventDispatcher.dispatchEvent(
                jsonEvent = it.event,
                timestamp = it.timestamp,
                sessionInformationMetrics = sessionInformationMetrics,
                metricsData = metricsData,
            )
            // The timestamp is saved after each dispatch instead of once at the end, so if a later
            // dispatch throws, the records already sent stay behind the stored timestamp on the
            // next call.
            timestampDataSource.saveTimestamp(it.timestamp)
        }
    }

    /**
     * Returns null only on JSONException. With no trace stream or no matching thread blocks, the
     * event is still returned, just without exception.stack_trace.
     */
    private fun anrEvent(applicationExitInfo: ApplicationExitInfo): JSONObject? {
        Utility.log("dtxCrashTracker", "anr $applicationExitInfo")

        return try {
            val event =
                converter.createEvent().apply {
                    put("characteristics.has_anr", true)
                    if (applicationExitInfo.description != null) {
                        put("exception.message", applicationExitInfo.description)
                    }
                }

            applicationExitInfo.traceInputStream?.let { stream ->
                val input = stream.bufferedReader().use { reader -> reader.readText() }
                // (?ms) lets ^ match at each line start and lets . cross newlines. A match starts
                // at a line that begins with a double quote and lazily runs up to a newline
                // followed by a DumpLatency line or a blank line. For example, the lines "main"
                // prio=5, then at Foo.bar, then a blank line yield the first two lines. Matches
                // are joined with a blank line between them.
                val regex = """(?ms)^".*?(?=\n\s*(?:DumpLatency|\s*${'$'}))""".toRegex()

                val result =
                    regex
                        .findAll(input)
                        .map { matchResult -> matchResult.value }
                        .joinToString("\n\n")
                if (result.isNotEmpty()) {
                    event.put("exception.stack_trace", result)
                } else {
                    Utility.log("dtxCrashTracker", "anr threads don't match pattern")
                }
            }

            event
        } catch (ex: JSONException) {
            Utility.log("dtxCrashTracker", "anr event cannot be created")
            null
        }
    }

    /**
     * Catches every Exception, so a trace stream that fails to decode as a Tombstone yields null
     * and the record is skipped.
     */
    private fun nativeCrashEvent(applicationExitInfo: ApplicationExitInfo): JSONObject? {
        Utility.log("dtxCrashTracker", "native crash $applicationExitInfo")

        return try {
            val tombstone: Tombstone? =
                applicationExitInfo.traceInputStream?.let {
                    Tombstone.ADAPTER.decode(ProtoReader(it.source().buffer()))
                }

            if (tombstone != null) {
                converter.createNativeCrashEvent(tombstone, applicationExitInfo.description)
            } else {
                converter.createEvent().apply {
                    put("characteristics.has_crash", true)

                    if (applicationExitInfo.description == null) {
                        Utility.log(
                            "dtxCrashTracker",
                            "applicationExitInfo.description is null",
                        )
                    } else {
                        put("exception.message", applicationExitInfo.description)
                    }
                }
            }
        } catch (e: Exception) {
            Utility.log("dtxCrashTracker", "native crash event cannot be created")
            null
        }
    }
}
