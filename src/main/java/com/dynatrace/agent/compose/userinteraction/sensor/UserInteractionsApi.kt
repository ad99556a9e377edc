/*
 * Defines a singleton object that owns a private, mutable list of ComposeEventObserver instances.
 */
package com.dynatrace.agent.compose.userinteraction.sensor

import com.dynatrace.agent.compose.userinteraction.ComposeEventObserver

object UserInteractionsApi {
    private val observers = mutableListOf<ComposeEventObserver>()
}
