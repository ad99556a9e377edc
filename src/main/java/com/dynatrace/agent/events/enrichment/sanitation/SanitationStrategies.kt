/*
 * Sanitizes an event JSON object by building a sanitation context from a fixed chain of sanitizers
 * and dropping event properties through that context. It then marks the event when any properties
 * or custom properties were dropped.
 */
package com.dynatrace.agent.events.enrichment.sanitation

import com.dynatrace.agent.events.enrichment.toSanitationContext
import com.dynatrace.android.agent.TaggedCallback
import org.json.JSONObject

/**
 * Performs sanitation of an event JSON object with the application of a specific set of retention rules.
 */
internal fun JSONObject.sanitizeEvent(): SanitationContext {
    val retentionRule = TaggedCallback(
        baseRetentionRule,
        defaultRetentionRule,
    )

    val sanitizers = arrayOf(
        retentionRule,
        valueLengthSanitizer,
        valueSanitizer,
        keyLengthSanitizer,
        typeSanitizer(),
    )

    val context = toSanitationContext(sanitizers)
    val eventJson = context.eventJson

    dropProperties(context, "event_properties.")

    // The flags are written into the context's own eventJson object, so the returned context
    // carries them. Neither key is added when nothing was dropped.
    if (context.droppedProperties.isNotEmpty()) {
        eventJson.put("dt.support.api.has_dropped_properties", true)
    }

    if (context.droppedCustomProperties.isNotEmpty()) {
        eventJson.put(
            "dt.support.api.has_dropped_custom_properties",
            true,
        )
    }

    return context
}
