/*
 * Carries the outcome of one parsed server response: the agent state, a V4 configuration only when
 * a newer revision arrived, and the V3 configuration.
 */
package com.dynatrace.agent.communication.api

import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration

internal data class ServerDataUpdate(
    val state: AgentState,
    val config: ServerConfigurationV4?,
    val configV3: ServerConfiguration?,
)
