/*
 * Reads and writes places through the Room DAO. A lookup asks for rows created after the current
 * time minus the staleness threshold. It then fetches their parent rows level by level, with no
 * age limit, until every parent id is loaded or a batch comes back empty, and builds each place
 * from the collected rows. Storing flattens each place and its parents into rows stamped with the
 * current time and upserts them in one call.
 */
package com.draviria.android.feature.places.impl.database

import com.draviria.android.feature.database.places.PlaceEntity
import com.draviria.android.feature.database.places.PlacesDao
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.impl.database.mapper.RoomPlaceMapper
import com.draviria.android.feature.places.impl.domain.ILocalPlaceDataSource
import org.joda.time.Duration

/**
 * Places kept in the app's Room database between runs. A lookup returns only places stored within
 * the staleness threshold; the places holding them are read whatever their age.
 */
internal class RoomPlaceDataSource(
    private val placesDao: PlacesDao,
    private val mapper: RoomPlaceMapper,
) : ILocalPlaceDataSource {

    override suspend fun getPlacesById(placeIds: List<String>, stalenessThreshold: Duration): List<Place> {
        // Returns early without touching the clock or the DAO.
        if (placeIds.isEmpty()) return emptyList()
        // The cutoff handed to the DAO; for example, a one-day threshold gives the current time
        // minus 86,400,000 ms.
        val createdAfter = System.currentTimeMillis() - stalenessThreshold.millis
        val found = placesDao.getPlacesByIds(placeIds, createdAfter)
        val entitiesById = found.associateByTo(HashMap()) { it.id }
        var missingParents = parentIdsMissing(found, entitiesById)
        while (missingParents.isNotEmpty()) {
            // A cutoff of 0L reads parents whatever their age, so a fresh station can still be
            // built with an older city above it.
            val parents = placesDao.getPlacesByIds(missingParents, 0L)
            parents.forEach { entitiesById[it.id] = it }
            // Each round climbs one level. A chain from station to continent needs at most four
            // parent queries, and an empty batch ends the loop even when ids are still missing, so
            // those places are built without their parents.
            missingParents = parentIdsMissing(parents, entitiesById).takeIf { parents.isNotEmpty() } ?: emptyList()
        }
        // Only the fresh rows are returned, and the parent rows serve only to build them. Rows of
        // an unknown type map to null and are dropped.
        return found.mapNotNull { mapper.mapToPlace(it, entitiesById) }
    }

    override suspend fun storePlaces(places: List<Place>) {
        val now = System.currentTimeMillis()
        // Places that share a parent, such as two cities in one country, give duplicate parent
        // rows; distinctBy keeps the first row for each id.
        val entities = places.flatMap { mapper.mapToEntities(it, now) }.distinctBy { it.id }
        // An empty list skips the DAO call.
        if (entities.isNotEmpty()) {
            placesDao.upsertPlaces(entities)
        }
    }

    /**
     * Leaves out parents already collected, so ids fetched in an earlier round are not asked for
     * again.
     */
    private fun parentIdsMissing(entities: List<PlaceEntity>, entitiesById: Map<String, PlaceEntity>): List<String> =
        entities.mapNotNull { it.parentId }.filter { it !in entitiesById }.distinct()
}
