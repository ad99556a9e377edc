/*
 * Declares an empty internal class with only a default constructor and no behavior.
 */
package com.dynatrace.agent.compose.userinteraction.handler

internal class TouchUserInteractionHandler
