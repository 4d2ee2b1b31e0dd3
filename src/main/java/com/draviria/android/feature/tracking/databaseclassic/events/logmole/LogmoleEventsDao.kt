/*
 * Declares the logmole_events access that Room implements: it inserts one event, reads up to limit
 * events in ascending id order (insertion order) and deletes the given events by id.
 */
package com.draviria.android.feature.tracking.databaseclassic.events.logmole

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.draviria.android.feature.tracking.databaseclassic.events.IEventsDao

@Dao
interface LogmoleEventsDao : IEventsDao<LogmoleEventEntity> {

    @Insert
    override fun insert(entity: LogmoleEventEntity)

    @Query("SELECT * FROM logmole_events ORDER BY id LIMIT :limit")
    override fun getOldest(limit: Int): List<LogmoleEventEntity>

    @Delete
    override fun delete(entities: List<LogmoleEventEntity>)
}
