package com.draviria.android.feature.database.places

/**
 * Access to the `places` table.
 */
interface PlacesDao {

    /** Places whose id or legacy id is one of [ids], stored at or after [createdAfter] (ms). */
    suspend fun getPlacesByIds(ids: List<String>, createdAfter: Long): List<PlaceEntity>

    /** Inserts the places, replacing rows with the same id. */
    suspend fun upsertPlaces(places: List<PlaceEntity>)
}
