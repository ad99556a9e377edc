package com.dynatrace.agent.communication.network.datasource

import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Used when a 429 response carries no usable Retry-After header
internal val defaultRetryAfter = 10L.toDuration(DurationUnit.MINUTES)
