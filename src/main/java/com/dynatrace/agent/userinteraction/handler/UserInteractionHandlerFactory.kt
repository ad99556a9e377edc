/*
 * Declares an internal factory interface with no members of its own.
 */
package com.dynatrace.agent.userinteraction.handler

internal interface UserInteractionHandlerFactory
