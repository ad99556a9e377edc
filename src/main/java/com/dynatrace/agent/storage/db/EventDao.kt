/*
 * Declares the Room access contract for the events table. It inserts one record, reads metadata
 * filtered by the priority flag, reads full records by id, and deletes by record, by id list, by
 * timestamp range or everything.
 */
package com.dynatrace.agent.storage.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertEvent(eventRecord: EventRecord)

    @Delete
    suspend fun deleteEvents(events: List<EventRecord>)

    @Query("DELETE FROM events WHERE id IN (:ids)")
    suspend fun deleteEventsByIds(ids: List<Long>)

    @Query("SELECT id, timestamp, isPriorityData, eventSizeBytes FROM events WHERE isPriorityData = :isPriorityData LIMIT :limit")
    suspend fun getPriorityEventMetadata(
        isPriorityData: Boolean,
        limit: Int,
    ): List<EventMetadata>

    @Query("SELECT * FROM events WHERE id IN (:ids)")
    suspend fun getEventsByIds(ids: List<Long>): List<EventRecord>

    /**
     * Both bounds are inclusive, and the declared order puts endTimestamp first, so a positional
     * call passes the end bound first.
     */
    @Query("DELETE FROM events WHERE timestamp BETWEEN :startTimestamp AND :endTimestamp")
    suspend fun deleteEventsBetween(
        endTimestamp: Long,
        startTimestamp: Long,
    )

    @Query("DELETE FROM events")
    suspend fun deleteAllEvents()
}
