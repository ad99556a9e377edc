@file:JvmName("TouchEventKt")

package com.dynatrace.agent.userinteraction.model

import kotlin.collections.CollectionsKt
import kotlin.math.hypot

// Helper method, which filters out the touch events lying within distance of the previously kept one
internal fun List<TouchEvent>.filterDistantTouches(
    distance: Int = 100
): List<TouchEvent> {
    // Empty input returns an empty list.
    if (isEmpty()) {
        return emptyList()
    }
    return toMutableList().apply {
        var previous = CollectionsKt.m(this@filterDistantTouches) as TouchEvent
        (CollectionsKt.l(this@filterDistantTouches) as Iterable<TouchEvent>).forEachIndexed { _, event ->
            val dist = hypot((previous.x - event.x).toDouble(), (previous.y - event.y).toDouble())
            // A point is kept only when it lies at least the distance away from the last kept
            // point; with the default 100, points at (0,0), (60,0) and (120,0) keep the first and
            // third.
            if (dist < distance) {
                remove(event)
            } else {
                previous = event
            }
        }
    }
}
