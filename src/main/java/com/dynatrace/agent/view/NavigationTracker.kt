/*
 * Creates NavigationEvent objects stamped with the TimeProvider's current time and keeps the
 * newest one as the active navigation, so each new start replaces the earlier event and logs when
 * one was present.
 */
package com.dynatrace.agent.view

import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.android.agent.util.Utility
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks the currently active [NavigationEvent]. Starting a new navigation replaces the active one.
 */
internal class NavigationTracker(val timeProvider: TimeProvider) {
    val activeNavigation = AtomicReference<NavigationEvent?>(null)

    /**
     * Synchronized so the check, the creation and the set happen as one step for concurrent
     * callers of this method.
     */
    @Synchronized
    fun startNavigation(
        sourceName: String?,
        sourceDetectedName: String?,
        hasNavigation: Boolean
    ): NavigationEvent {
        if (activeNavigation.get() != null) {
            Utility.log(
                "dtxNavigation",
                "Replacing active navigation with a new one"
            )
        }

        val navigation =
            NavigationEvent(sourceName, sourceDetectedName, timeProvider.now(), hasNavigation)
        activeNavigation.set(navigation)
        return navigation
    }
}
