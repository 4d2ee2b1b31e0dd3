package com.draviria.android.feature.tracking.database.events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * A unified event waiting for upload; properties holds its JSON object.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "created_at")
    val createdAt: Instant,
    val destinations: Set<EventDestination>,
    val module: String,
    val category: String,
    val action: String,
    val properties: String,
)
