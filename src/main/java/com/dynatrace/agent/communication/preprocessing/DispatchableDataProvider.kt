/*
 * Holds a module-wide maximum data age of nine minutes as a Kotlin Duration.
 */
package com.dynatrace.agent.communication.preprocessing

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal val maxDataAge = 9.toDuration(DurationUnit.MINUTES)
