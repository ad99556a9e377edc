package com.dynatrace.agent.events.enrichment.sanitation

/**
 * Invokes all [AttributeSanitizer] in the given order on the given [JsonAttribute].
 *
 * @return `null` if processing of the attribute should be stopped by this or another sanitizer with the intent to block. Otherwise, returns the sanitized attribute.
 */
internal fun applySanitizers(
    attribute: JsonAttribute,
    sanitizers: Array<AttributeSanitizer>,
): JsonAttribute? {
    // Starts non-null so the first sanitizer always runs, even with an empty array, in which case
    // the input is returned unchanged.
    var sanitized: JsonAttribute? = attribute
    for (sanitizer in sanitizers) {
        // `null` indicates that no more sanitizers should be attempted to be executed.
        if (sanitized == null) break
        // Each sanitizer receives the previous one's output, so order matters: a key or value
        // changed early is what later sanitizers see.
        sanitized = sanitizer.sanitize(sanitized)
    }

    return sanitized
}
