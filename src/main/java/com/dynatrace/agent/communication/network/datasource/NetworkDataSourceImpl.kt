/*
 * Converts an HTTP response from the agent's server into a ResponseResult. parseResponse handles
 * 429 first as a back-off with a Retry-After delay, rejects response codes outside a fixed set,
 * then reads the body once and parses it twice. parseServerConfigurationV4 yields the agent state,
 * plus a V4 configuration only when the revision is newer and the app id matches.
 * ConfigurationsParser yields the V3 configuration from the current config hash. Both results form
 * one ServerDataUpdate, returned as Success on 200 and as Retry on the other accepted codes.
 */
package com.dynatrace.agent.communication.network.datasource

import com.dynatrace.agent.common.connectivity.NetworkConnectivityCheckerImpl
import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.communication.api.ServerDataUpdate
import com.dynatrace.agent.communication.network.request.ConfigRequestFactory
import com.dynatrace.agent.communication.network.request.DataRequestFactory
import com.dynatrace.agent.communication.network.response.ConfigurationsParser
import com.dynatrace.agent.communication.network.response.ParsedResponse
import com.dynatrace.agent.communication.network.response.ResponseResult
import com.dynatrace.agent.communication.network.response.jsonRevision
import com.dynatrace.agent.communication.network.response.jsonString
import com.dynatrace.agent.communication.network.response.readClampedInt
import com.dynatrace.agent.communication.network.response.validStatuses
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.util.Utility
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import org.json.JSONTokener

internal class NetworkDataSourceImpl(
    private val client: Call.Factory,
    private val configRequestFactory: ConfigRequestFactory,
    private val dataRequestFactory: DataRequestFactory,
    private val responseParser: ConfigurationsParser,
    private val connectivityChecker: NetworkConnectivityCheckerImpl,
) : NetworkDataSource {

    /**
     * Extension on an OkHttp response, so code, headers and body belong to the received response;
     * data supplies the stored revision and config hash, and endPointInfo supplies the expected
     * app id.
     */
    fun Response.parseResponse(
        data: LocalServerData,
        endPointInfo: EndPointInfo,
    ): ResponseResult {
        if (code == 429) {
            // Only a whole number of seconds is understood: an absent header or an HTTP-date gives
            // null and the ten-minute default, while "120" gives two minutes.
            val retryAfterSeconds = headers["Retry-After"]?.toLongOrNull()
            val retryAfterDuration = retryAfterSeconds?.toDuration(DurationUnit.SECONDS) ?: defaultRetryAfter
            Utility.log(
                "dtxCommunication",
                "erroneous response: too many requests; retry-after: $retryAfterSeconds",
            )

            // Returns before the body is touched, so a 429 never parses any configuration.
            return ResponseResult.TooManyRequests(retryAfterDuration)
        }

        // 405 is always rejected; every code outside the list below is unexpected as well
        if (
            code == 405 ||
            (
                code != 405 &&
                    code != 429 &&
                    code != 200 &&
                    code != 503 &&
                    code != 500 &&
                    code != 411 &&
                    code != 413 &&
                    code != 403 &&
                    code != 400 &&
                    code != 202
                )
        ) {
            // Codes 200, 202, 400, 403, 411, 413, 500 and 503 pass the check above and go on to
            // body parsing; any other code, such as 404, is logged with its body and rejected
            // here.
            val bodyText = body?.string()
            Utility.log(
                "dtxCommunication",
                "erroneous response: unexpected response code: $code; body: $bodyText",
            )
            return ResponseResult.UnexpectedError
        }

        // Read once and reused for both parsers and the logs, because an OkHttp response body can
        // be consumed only once.
        val bodyText = body?.string()
        // A missing body is an error even with code 200.
        if (bodyText == null) {
            Utility.log(
                "dtxCommunication",
                "erroneous response: no body; response code: $code",
            )
            return ResponseResult.UnexpectedError
        }

        val parsed = parseServerConfigurationV4(bodyText, data.config.serverConfiguration, endPointInfo.appId)

        // V3 parsing runs only after V4 parsing succeeded, so a failure in either one turns the
        // whole response into UnexpectedError.
        val update = if (parsed != null) {
            try {
                val serverConfigUpdateResponse = responseParser.parse(data.configHash, bodyText)
                ServerDataUpdate(parsed.state, parsed.configuration, serverConfigUpdateResponse)
            } catch (e: Exception) {
                Utility.logError("dtxCommunication", "config v3 parsing: invalid JSON", e)
                null
            }
        } else {
            null
        }

        if (update == null) {
            Utility.log(
                "dtxCommunication",
                "erroneous config received: parsing error; response code: $code; body: $bodyText",
            )
            return ResponseResult.UnexpectedError
        }

        // The update is built before the code decides the outcome, so a 503 with a valid body
        // gives Retry("503", update) and the caller still receives the state and configurations.
        return when (code) {
            200 -> {
                Utility.log(
                    "dtxCommunication",
                    "successful response: $bodyText",
                )
                ResponseResult.Success(update)
            }

            else -> {
                Utility.log(
                    "dtxCommunication",
                    "retrying due to erroneous response code: $code; body: $bodyText",
                )
                val reason = code.toString()
                ResponseResult.Retry(reason, update)
            }
        }
    }

    // Returns null when the body is no valid configuration response for this application
    private fun parseServerConfigurationV4(body: String, currentRevision: Long, appId: String): ParsedResponse? {
        // Checks status, then agent state, then revision, app id and sizes, in that order; each
        // failed check logs and returns null, while a valid state with an old revision still
        // succeeds without a configuration.
        return try {
            // A body whose top-level value is not an object, such as an array, fails this cast and
            // lands in the catch below.
            val json = JSONTokener(body).nextValue() as JSONObject
            val status = json.jsonString("status")
            if (status !in validStatuses) {
                Utility.log("dtxCommunication", "config parsing error: unknown status value")
                return null
            }

            // A missing dynamicConfig object or any other state text maps to null.
            val state = when (json.optJSONObject("dynamicConfig")?.jsonString("state")) {
                "enabled" -> AgentState.Enabled(false)
                "disabled" -> AgentState.Disabled
                "priority=high" -> AgentState.Enabled(true)
                else -> null
            }
            if (state == null) {
                Utility.log("dtxCommunication", "config parsing error: unknown agent state")
                return null
            }

            // only a newer revision carries a configuration update
            val revision = json.jsonRevision()
            // Example: with a stored revision of 5, a response with revision 5 or with no revision
            // keeps the current configuration and only reports the state.
            if (revision == null || revision <= currentRevision) {
                return ParsedResponse(state, null)
            }

            val environmentConfig = json.optJSONObject("environmentConfig")
            val appConfig = json.optJSONObject("appConfig")
            // These two objects are required only once the revision is newer.
            if (environmentConfig == null || appConfig == null) {
                Utility.log("dtxCommunication", "config parsing error: invalid config update")
                return null
            }
            // A mismatch rejects the whole response, including its state.
            if (appId != appConfig.jsonString("applicationId")) {
                Utility.log("dtxCommunication", "config parsing error: appId mismatch")
                return null
            }

            // Blank entries are dropped, and a missing array gives an empty list.
            val userInteractionCapture = appConfig.optJSONArray("userInteractionCapture")?.let { array ->
                (0 until array.length())
                    .mapNotNull { array.optString(it) }
                    .filterNot { it.isBlank() }
            } ?: emptyList()

            val traceStateKeyPrefix = environmentConfig.jsonString("tracestateKeyPrefix") ?: ""

            // app settings take precedence over environment settings
            val beaconSizeSource = when {
                // Presence alone decides the source: when appConfig has the key, the environment
                // value is never read.
                appConfig.has("maxBeaconSizeKib") -> appConfig
                environmentConfig.has("maxBeaconSizeKib") -> environmentConfig
                else -> null
            }
            // 1024 KiB applies without reading anything when neither object has the key.
            val maxBeaconSizeKib = beaconSizeSource?.readClampedInt("maxBeaconSizeKib", 256, 10240, 1024) ?: 1024

            val eventSizeSource = when {
                appConfig.has("maxEventSizeKib") -> appConfig
                environmentConfig.has("maxEventSizeKib") -> environmentConfig
                else -> null
            }
            // Follows the same rule, with 256 KiB when neither object has the key.
            val maxEventSizeKib = eventSizeSource?.readClampedInt("maxEventSizeKib", 128, 1024, 256) ?: 256

            val capture = appConfig.optBoolean("capture", true)

            ParsedResponse(
                state,
                ServerConfigurationV4(
                    revision,
                    maxBeaconSizeKib,
                    maxEventSizeKib,
                    capture,
                    userInteractionCapture,
                    traceStateKeyPrefix,
                ),
            )
        } catch (e: Exception) {
            // Every exception during parsing, including a failed cast or invalid JSON text, ends
            // here as null.
            Utility.logError("dtxCommunication", "config parsing error: invalid JSON", e)
            null
        }
    }
}
