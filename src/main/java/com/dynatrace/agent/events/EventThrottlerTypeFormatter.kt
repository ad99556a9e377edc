/*
 * Builds a string key for an event throttler type, joining its event type label with the action
 * label or event name picked by the fixed selector.
 */
package com.dynatrace.agent.events

/**
 * Formats an [EventThrottler.EventThrottlerType] as `eventTypeLabel:actionLabel` for selector 0,
 * otherwise as `eventTypeLabel:eventName`.
 */
internal class EventThrottlerTypeFormatter(private val selector: Int) : (EventThrottler.EventThrottlerType) -> String {
    override fun invoke(type: EventThrottler.EventThrottlerType): String {
        // Every selector other than 0, negative ones included, takes the event name form.
        return when (selector) {
            0 -> "${type.eventTypeLabel}:${type.actionLabel}"
            else -> "${type.eventTypeLabel}:${type.eventName}"
        }
    }
}
