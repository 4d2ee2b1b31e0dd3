package com.draviria.android.feature.tracking.databaseclassic.events.loglady

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.draviria.android.feature.tracking.databaseclassic.events.IEventEntity
import org.joda.time.Instant

/**
 * destinations and properties hold JSON objects.
 */
@Entity(tableName = "loglady_events")
data class LogladyEventEntity(
    @PrimaryKey(autoGenerate = true)
    override val id: Long = 0,
    @ColumnInfo(name = "created_at")
    val createdAt: Instant,
    val destinations: String,
    val category: String,
    val action: String,
    val properties: String,
) : IEventEntity
