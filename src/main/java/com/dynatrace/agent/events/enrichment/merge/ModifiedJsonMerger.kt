package com.dynatrace.agent.events.enrichment.merge

import com.dynatrace.agent.events.enrichment.EnrichedJsonContainer
import com.dynatrace.agent.events.enrichment.sanitation.AttributeSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.defaultRetentionRule
import com.dynatrace.agent.events.enrichment.sanitation.keyLengthSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.propertyRetentionRule
import com.dynatrace.agent.events.enrichment.sanitation.strictRetentionRule
import com.dynatrace.agent.events.enrichment.sanitation.typeSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.valueLengthSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.valueSanitizer
import com.dynatrace.android.agent.TaggedCallback

/**
 * Merges a user-modified OneAgentSDK event JSON with the enriched JSON container.
 * It must be constructed new on every merge operation, as internal state is stored in the constructor and changed while merging.
 */
internal class ModifiedJsonMerger(
    container: EnrichedJsonContainer,
    private val strictSanitation: Boolean,
) {
    /**
     * Keeps the container's JSON object itself; only the attribute list below is copied.
     */
    private val baseJson = container.baseJson
    /**
     * Copied into a mutable list so merging can change it without touching the container's own
     * list.
     */
    private val attributes = container.attributes.toMutableList()

    // two lists of attribute keys that are part of the event
    // otherKeys: non-property attributes like event_type, start_time etc.
    // propertyKeys: attributes representing properties, like event_properties.someKey, session_properties.someKey etc.
    private val otherKeys = mutableListOf<String>()
    private val propertyKeys = mutableListOf<String>()

    /**
     * Strict sanitation swaps the general retention rule; property attributes still pass through
     * it first in both sanitizer chains.
     */
    private val retentionRule = if (strictSanitation) strictRetentionRule else defaultRetentionRule

    /**
     * Sanitizers for non-property attributes, run in order by applySanitizers; retention runs
     * first so dropped attributes never reach the key length or type checks.
     */
    private val sanitizers: Array<AttributeSanitizer> = arrayOf(
        TaggedCallback(
            retentionRule,
            propertyRetentionRule,
        ),
        keyLengthSanitizer,
        typeSanitizer(),
    )

    /**
     * Sanitizers for event and session property attributes; unlike the chain above, these also
     * apply value length and value sanitation before the key length check.
     */
    private val propertySanitizers = arrayOf(
        TaggedCallback(
            retentionRule,
        ),
        valueLengthSanitizer,
        valueSanitizer,
        keyLengthSanitizer,
        typeSanitizer(),
    )

    private var count = 0

    private fun classifyKey(key: String) {
        // Only the "event_properties." and "session_properties." prefixes count as properties;
        // every other key, including an empty one, goes to otherKeys.
        if (key.startsWith("event_properties.") || key.startsWith("session_properties.")) {
            propertyKeys.add(key)
        } else {
            otherKeys.add(key)
        }
    }
}
