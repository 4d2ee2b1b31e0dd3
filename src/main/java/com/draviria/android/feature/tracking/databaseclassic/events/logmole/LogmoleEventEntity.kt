package com.draviria.android.feature.tracking.databaseclassic.events.logmole

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.draviria.android.feature.tracking.databaseclassic.events.IEventEntity

/**
 * properties holds a JSON object.
 */
@Entity(tableName = "logmole_events")
data class LogmoleEventEntity(
    @PrimaryKey(autoGenerate = true)
    override val id: Long = 0,
    val name: String,
    val properties: String,
) : IEventEntity
