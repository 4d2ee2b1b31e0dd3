/*
 * Caches places in a concurrent map for the life of the instance. Storing a place puts it under
 * both its id and its legacy id, so a lookup by either id returns it.
 */
package com.draviria.android.feature.places.impl.database

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.impl.domain.IFastLocalPlaceDataSource
import java.util.concurrent.ConcurrentHashMap

/**
 * Places fetched in this run, kept in memory under both their ids.
 */
internal class MemoryPlaceDataSource : IFastLocalPlaceDataSource {

    /**
     * Concurrent so that lookups and stores from different coroutines can run at once; nothing
     * here removes entries.
     */
    private val places = ConcurrentHashMap<String, Place>()

    /**
     * Unknown ids are skipped, so the result can be shorter than the request. distinct keeps a
     * place once when it is asked for by both ids: ["City:vienna_at", "vienna_at"] yields the city
     * once.
     */
    override suspend fun getPlacesById(placeIds: List<String>): List<Place> =
        placeIds.mapNotNull { places[it] }.distinct()

    override suspend fun storePlaces(places: List<Place>) {
        places.forEach { place ->
            this.places[place.id] = place
            // A later place with the same id or legacy id replaces the entry under that key.
            this.places[place.legacyId] = place
        }
    }
}
