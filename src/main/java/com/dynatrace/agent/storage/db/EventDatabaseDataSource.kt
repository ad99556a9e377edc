package com.dynatrace.agent.storage.db

/**
 * Interface defining the contract for getting event metadata from a database.
 */
interface EventDatabaseDataSource {
    /**
     * Returns up to limit entries whose priority flag equals isPriorityData.
     */
    suspend fun getPriorityEventMetadata(
        isPriorityData: Boolean,
        limit: Int,
    ): List<EventMetadata>
}
