/*
 * Implements EventDao by hand over a RoomDatabase. Each write builds or acquires a SQLite
 * statement, binds arguments by 1-based index, and runs it between beginTransaction and
 * endTransaction inside a Callable handed to CoroutinesRoom.b. The two reads bind a
 * RoomSQLiteQuery up front and pass it with a fresh CancellationSignal to CoroutinesRoom.a. They
 * then map cursor rows into EventMetadata or EventRecord, closing the cursor and releasing the
 * query in finally. Insert and entity delete use adapters built once in init, while the id-list
 * methods build their SQL per call because the placeholder count follows the list size.
 */
package com.dynatrace.agent.storage.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class EventDao_Impl(
    __db: OneAgentDatabase,
) : EventDao {
    /**
     * Every statement, adapter and transaction in this class runs against this database, assigned
     * once in init from the constructor argument.
     */
    private val __db: RoomDatabase

    /**
     * Binds one EventRecord into the INSERT OR ABORT statement built in init, and only insertEvent
     * uses it.
     */
    private val __insertionAdapterOfEventRecord: EntityInsertionAdapter<EventRecord>

    /**
     * Deletes records by matching their id alone, since bind sets no other field.
     */
    private val __deletionAdapterOfEventRecord: EntityDeletionOrUpdateAdapter<EventRecord>

    /**
     * Reusable range DELETE, acquired and released around each use in deleteEventsBetween.
     */
    private val __preparedStmtOfDeleteEventsBetween: SharedSQLiteStatement

    /**
     * Reusable DELETE with no WHERE clause, so executing it empties the events table.
     */
    private val __preparedStmtOfDeleteAllEvents: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfEventRecord = object : EntityInsertionAdapter<EventRecord>(__db) {
            // nullif(?, 0) turns an id of 0 into NULL, so a record built with id 0 leaves the key
            // to the table's own rule, while any other id is stored as given and a duplicate
            // aborts the insert.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `events` (`id`,`event`,`timestamp`,`isPriorityData`,`eventSizeBytes`) VALUES (nullif(?, 0),?,?,?,?)"

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: EventRecord,
            ) {
                // Indexes follow the column list in createQuery: 1 id, 2 event, 3 timestamp, 4
                // isPriorityData, 5 eventSizeBytes, and reordering one without the other puts
                // values in the wrong columns.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.event)
                statement.bindLong(3, entity.timestamp)
                // SQLite has no boolean type, so the flag is stored as 1 or 0, and both readers
                // below turn any nonzero value back into true.
                val _tmp = if (entity.isPriorityData) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindLong(5, entity.eventSizeBytes.toLong())
            }
        }
        this.__deletionAdapterOfEventRecord =
            object : EntityDeletionOrUpdateAdapter<EventRecord>(__db) {
                // Only the id is matched, so a row is deleted even when the passed record's other
                // fields differ from what is stored.
                override fun createQuery(): String =
                    "DELETE FROM `events` WHERE `id` = ?"

                override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: EventRecord,
                ) {
                    statement.bindLong(1, entity.id)
                }
            }
        this.__preparedStmtOfDeleteEventsBetween = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query = "DELETE FROM events WHERE timestamp BETWEEN ? AND ?"
                return _query
            }
        }
        this.__preparedStmtOfDeleteAllEvents = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query = "DELETE FROM events"
                return _query
            }
        }
    }

    override suspend fun insertEvent(eventRecord: EventRecord) {
        return CoroutinesRoom.b(
            __db,
            object : Callable<Unit> {
                override fun call() {
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfEventRecord.insert(eventRecord)
                        // Reached only when insert did not throw; otherwise endTransaction rolls
                        // back, so an ABORT conflict leaves the table unchanged and the exception
                        // propagates to the caller.
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )
    }

    override suspend fun deleteEvents(events: List<EventRecord>) {
        return CoroutinesRoom.b(
            __db,
            object : Callable<Unit> {
                override fun call() {
                    __db.beginTransaction()
                    try {
                        // handleMultiple runs the id DELETE for each record inside one
                        // transaction, so an exception removes none of them, and ids with no
                        // stored row simply affect zero rows.
                        __deletionAdapterOfEventRecord.handleMultiple(events)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )
    }

    override suspend fun deleteEventsBetween(
        endTimestamp: Long,
        startTimestamp: Long,
    ) {
        return CoroutinesRoom.b(
            __db,
            object : Callable<Unit> {
                override fun call() {
                    // The shared statement is bound before the transaction begins, and the outer
                    // finally releases it after endTransaction even if the delete throws.
                    val _stmt = __preparedStmtOfDeleteEventsBetween.acquire()
                    var _argIndex = 1
                    // BETWEEN includes both ends: with start 100 and end 200, rows stamped 100 and
                    // 200 are deleted, and if start exceeds end nothing matches.
                    _stmt.bindLong(_argIndex, startTimestamp)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, endTimestamp)
                    try {
                        __db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteEventsBetween.release(_stmt)
                    }
                }
            },
        )
    }

    override suspend fun deleteAllEvents() {
        return CoroutinesRoom.b(
            __db,
            object : Callable<Unit> {
                override fun call() {
                    val _stmt = __preparedStmtOfDeleteAllEvents.acquire()
                    try {
                        __db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteAllEvents.release(_stmt)
                    }
                }
            },
        )
    }

    override suspend fun getPriorityEventMetadata(
        isPriorityData: Boolean,
        limit: Int,
    ): List<EventMetadata> {
        // The select list fixes columns 0 to 3, which the loop reads by position, so reordering it
        // here means changing the getLong and getInt calls to match.
        val _sql = "SELECT id, timestamp, isPriorityData, eventSizeBytes FROM events WHERE isPriorityData = ? LIMIT ?"
        // Binding happens in the calling coroutine before the Callable runs, with index 1 the
        // priority flag and index 2 the row limit.
        val _statement = RoomSQLiteQuery.c(2, _sql)
        var _argIndex = 1
        val _tmp = if (isPriorityData) 1 else 0
        _statement.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        // In SQLite a negative limit means no upper bound and 0 returns an empty list, and with no
        // ORDER BY, which rows fill the limit is left to SQLite.
        _statement.bindLong(_argIndex, limit.toLong())
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.a(
            __db,
            _cancellationSignal,
            object : Callable<List<EventMetadata>> {
                override fun call(): List<EventMetadata> {
                    val _cursor: Cursor = DBUtil.b(__db, _statement)
                    try {
                        val _result: MutableList<EventMetadata> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: EventMetadata
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(0)
                            val _tmpTimestamp: Long
                            _tmpTimestamp = _cursor.getLong(1)
                            val _tmpIsPriorityData: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(2)
                            // Any nonzero stored value reads as true, matching the 1 or 0 written
                            // by the insertion adapter.
                            _tmpIsPriorityData = _tmp_1 != 0
                            val _tmpEventSizeBytes: Int
                            _tmpEventSizeBytes = _cursor.getInt(3)
                            _item =
                                EventMetadata(
                                    _tmpId,
                                    _tmpTimestamp,
                                    _tmpIsPriorityData,
                                    _tmpEventSizeBytes,
                                )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed and the query released whether mapping succeeds or
                        // throws, so a failed read leaves neither open.
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }

    override suspend fun deleteEventsByIds(ids: List<Long>) {
        return CoroutinesRoom.b(
            __db,
            object : Callable<Unit> {
                override fun call() {
                    val _stringBuilder = StringBuilder()
                    _stringBuilder.append("DELETE FROM events WHERE id IN (")
                    val _inputSize = ids.size
                    // The SQL is rebuilt on every call because the IN list needs one placeholder
                    // per id, so three ids give DELETE FROM events WHERE id IN (?,?,?).
                    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                    _stringBuilder.append(")")
                    val _sql = _stringBuilder.toString()
                    val _stmt = __db.compileStatement(_sql)
                    var _argIndex = 1
                    // Ids bind to placeholders 1 to n in list order, and a repeated id just binds
                    // the same value twice while still removing one row.
                    for (_item: Long in ids) {
                        _stmt.bindLong(_argIndex, _item)
                        _argIndex++
                    }
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            },
        )
    }

    override suspend fun getEventsByIds(ids: List<Long>): List<EventRecord> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM events WHERE id IN (")
        val _inputSize = ids.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // The IN list is the query's only parameter, so five ids give five placeholders and an
        // argument count of 5.
        val _argCount = 0 + _inputSize
        val _statement = RoomSQLiteQuery.c(_argCount, _sql)
        var _argIndex = 1
        for (_item: Long in ids) {
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.a(
            __db,
            _cancellationSignal,
            object : Callable<List<EventRecord>> {
                override fun call(): List<EventRecord> {
                    val _cursor: Cursor = DBUtil.b(__db, _statement)
                    try {
                        // SELECT * leaves column order to the table, so unlike
                        // getPriorityEventMetadata no index is hardcoded, and each comes from
                        // CursorUtil.a called with the column's name.
                        val _cursorIndexOfId: Int = CursorUtil.a(_cursor, "id")
                        val _cursorIndexOfEvent: Int = CursorUtil.a(_cursor, "event")
                        val _cursorIndexOfTimestamp: Int = CursorUtil.a(_cursor, "timestamp")
                        val _cursorIndexOfIsPriorityData: Int =
                            CursorUtil.a(_cursor, "isPriorityData")
                        val _cursorIndexOfEventSizeBytes: Int =
                            CursorUtil.a(_cursor, "eventSizeBytes")
                        val _result: MutableList<EventRecord> = ArrayList(_cursor.count)
                        // Rows arrive in whatever order SQLite yields rather than in the order of
                        // ids, and ids with no stored row are absent from the result.
                        while (_cursor.moveToNext()) {
                            val _item_1: EventRecord
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpEvent: String
                            _tmpEvent = _cursor.getString(_cursorIndexOfEvent)
                            val _tmpTimestamp: Long
                            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                            val _tmpIsPriorityData: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfIsPriorityData)
                            _tmpIsPriorityData = _tmp != 0
                            val _tmpEventSizeBytes: Int
                            _tmpEventSizeBytes = _cursor.getInt(_cursorIndexOfEventSizeBytes)
                            _item_1 =
                                EventRecord(
                                    _tmpId,
                                    _tmpEvent,
                                    _tmpTimestamp,
                                    _tmpIsPriorityData,
                                    _tmpEventSizeBytes,
                                )
                            _result.add(_item_1)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            },
        )
    }
}
