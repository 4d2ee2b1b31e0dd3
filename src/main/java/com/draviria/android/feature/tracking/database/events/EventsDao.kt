/*
 * Room DAO for the events queue: insert one event, read the oldest batch by id, and delete a
 * batch.
 */
package com.draviria.android.feature.tracking.database.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventsDao {

    @Insert
    fun insert(entity: EventEntity)

    /**
     * At most limit events, oldest first.
     */
    @Query("SELECT * FROM events ORDER BY id LIMIT :limit")
    fun getOldest(limit: Int): List<EventEntity>

    /**
     * Rows are deleted by id only; the other fields of the passed entities are ignored.
     */
    @Delete
    fun delete(entities: List<EventEntity>)
}
