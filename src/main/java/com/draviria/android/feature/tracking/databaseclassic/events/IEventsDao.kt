package com.draviria.android.feature.tracking.databaseclassic.events

/**
 * The stored events of one classic sender.
 */
interface IEventsDao<T : IEventEntity> {

    fun insert(entity: T)

    /**
     * At most limit events, oldest first.
     */
    fun getOldest(limit: Int): List<T>

    fun delete(entities: List<T>)
}
