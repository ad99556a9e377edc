/*
 * Models the agent as either disabled or enabled, where enabled can be limited to high-priority
 * events.
 */
package com.dynatrace.agent.communication.api

sealed class AgentState {
    data object Disabled : AgentState()
    data class Enabled(val onlyHighPriorityEvents: Boolean) : AgentState()
}
