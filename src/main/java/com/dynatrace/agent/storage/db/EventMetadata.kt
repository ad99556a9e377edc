package com.dynatrace.agent.storage.db

/**
 * Holds metadata for an event stored in the database.
 */
data class EventMetadata(
    val id: Long,
    val timestamp: Long,
    val isPriorityData: Boolean,
    val eventSizeBytes: Int,
)
