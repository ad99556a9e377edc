package com.dynatrace.agent.metrics

/**
 * Declares an empty interface that has no members of its own.
 */
interface OneAgentScreenMetrics
