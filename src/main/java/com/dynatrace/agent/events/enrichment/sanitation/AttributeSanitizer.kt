package com.dynatrace.agent.events.enrichment.sanitation

/**
 * Performs either sanitation or no sanitation at all on a [JsonAttribute].
 */
internal interface AttributeSanitizer {
    /**
     * Attribute sanitizers are allowed to modify the values of attributes and their keys.
     *
     * Returns a sanitized attribute, or `null` if the [JsonAttribute] should be removed from the JSON object.
     */
    fun sanitize(attribute: JsonAttribute): JsonAttribute?
}
