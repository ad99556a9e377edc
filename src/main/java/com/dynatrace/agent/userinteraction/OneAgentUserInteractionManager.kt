/*
 * Declares an internal interface with no members of its own.
 */
package com.dynatrace.agent.userinteraction

internal interface OneAgentUserInteractionManager
