package com.draviria.android.feature.database.savedtravelers

import kotlinx.coroutines.flow.Flow

interface SavedTravelersDao {

    fun getAll(): Flow<List<SavedTravelerEntity>>

    fun getById(id: String): Flow<SavedTravelerEntity>

    suspend fun insert(entity: SavedTravelerEntity)

    suspend fun update(entity: SavedTravelerEntity)

    suspend fun delete(id: String): Int

    suspend fun deleteAll()

    /**
     * Deletes every stored traveler and inserts the given ones, in one transaction.
     */
    suspend fun replaceAll(entities: List<SavedTravelerEntity>)
}
