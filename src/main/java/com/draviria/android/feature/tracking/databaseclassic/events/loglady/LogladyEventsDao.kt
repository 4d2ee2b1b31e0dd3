/*
 * Declares the loglady_events access that Room implements: it inserts one event, reads up to limit
 * events in ascending id order (insertion order) and deletes the given events by id.
 */
package com.draviria.android.feature.tracking.databaseclassic.events.loglady

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.draviria.android.feature.tracking.databaseclassic.events.IEventsDao

@Dao
interface LogladyEventsDao : IEventsDao<LogladyEventEntity> {

    @Insert
    override fun insert(entity: LogladyEventEntity)

    @Query("SELECT * FROM loglady_events ORDER BY id LIMIT :limit")
    override fun getOldest(limit: Int): List<LogladyEventEntity>

    @Delete
    override fun delete(entities: List<LogladyEventEntity>)
}
