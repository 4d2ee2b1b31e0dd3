package com.draviria.android.feature.tracking.databaseclassic.events

/**
 * A stored classic event, waiting for upload.
 */
interface IEventEntity {
    val id: Long
}
