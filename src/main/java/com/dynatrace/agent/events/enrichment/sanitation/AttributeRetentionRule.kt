package com.dynatrace.agent.events.enrichment.sanitation

/**
 * Determines whether an attribute should be retained or removed from an event.
 */
internal interface AttributeRetentionRule {
    /**
     * Determines whether the provided attribute should be retained or removed from an event.
     *
     * @return [Boolean] `true` if the attribute should be retained, `false` if it should be removed.
     */
    fun retains(attribute: JsonAttribute): Boolean
}
