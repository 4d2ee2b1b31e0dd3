/*
 * Converts between Place objects and PlaceEntity rows. Writing walks up the parent chain, turning
 * the place and each place holding it into its own row with the type name, parent id and
 * timestamp. A country's best city is flattened into the best columns of the country's row.
 * Reading rebuilds a place from its row, recursively building its parent from the rows in the
 * given map, and keeps a parent only when its type fits that level.
 */
package com.draviria.android.feature.places.impl.database.mapper

import com.draviria.android.feature.database.places.PlaceEntity
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.shared.base.domain.model.GeoPoint

/**
 * Maps places to `places` rows (a place and each place holding it, one row each, linked by
 * parent_id) and back.
 */
class RoomPlaceMapper {

    /**
     * For example, a station whose city, country, region and continent are all known gives five
     * rows, starting with the station, each pointing at the next through parentId. All of them
     * share createdAt.
     */
    fun mapToEntities(place: Place, createdAt: Long): List<PlaceEntity> {
        val parent = place.parent
        // Only a country has a best city. Its id, legacy id, name and location go into the best
        // columns, and its own country link is not stored.
        val bestCity = (place as? Place.Country)?.bestCity
        val entity = PlaceEntity(
            type = place.type.name,
            id = place.id,
            legacyId = place.legacyId,
            name = place.name,
            parentId = parent?.id,
            createdAt = createdAt,
            locationLatitude = place.location?.latitude,
            locationLongitude = place.location?.longitude,
            bestId = bestCity?.id,
            bestLegacyId = bestCity?.legacyId,
            bestName = bestCity?.name,
            bestLatitude = bestCity?.location?.latitude,
            bestLongitude = bestCity?.location?.longitude,
        )
        // The recursion ends at a place with no parent; a continent's parent is always null.
        return listOf(entity) + (parent?.let { mapToEntities(it, createdAt) } ?: emptyList())
    }

    /**
     * The place of [entity], with the places holding it taken from [entitiesById]; null for a type
     * this version does not know.
     */
    fun mapToPlace(entity: PlaceEntity, entitiesById: Map<String, PlaceEntity>): Place? {
        // Matches the stored enum name exactly. An unknown name gives null, for this row and,
        // through the parent lookup, as the parent of the rows below it.
        val type = PlaceType.entries.firstOrNull { it.name == entity.type } ?: return null
        // Gives a null parent when the row has no parentId, or its parent row is not in the map or
        // has an unknown type.
        val parent = entity.parentId?.let { entitiesById[it] }?.let { mapToPlace(it, entitiesById) }
        // Built only when both coordinates are stored; one coordinate alone gives null.
        val location = geoPoint(entity.locationLatitude, entity.locationLongitude)
        return when (type) {
            // as? turns a parent of the wrong type into null: a station row whose parent row is a
            // country gets no city.
            PlaceType.STATION -> Place.Station(entity.id, entity.legacyId, entity.name, location, parent as? Place.City)
            PlaceType.CITY -> Place.City(entity.id, entity.legacyId, entity.name, location, parent as? Place.Country)
            PlaceType.COUNTRY -> Place.Country(
                id = entity.id,
                legacyId = entity.legacyId,
                name = entity.name,
                location = location,
                region = parent as? Place.Region,
                bestCity = if (entity.bestId != null && entity.bestLegacyId != null && entity.bestName != null) {
                    // Built only when id, legacy id and name are all present, and always without a
                    // country; its location may still be null.
                    Place.City(
                        entity.bestId,
                        entity.bestLegacyId,
                        entity.bestName,
                        geoPoint(entity.bestLatitude, entity.bestLongitude),
                        null
                    )
                } else {
                    null
                },
            )
            PlaceType.REGION -> Place.Region(entity.id, entity.legacyId, entity.name, location, parent as? Place.Continent)
            PlaceType.CONTINENT -> Place.Continent(entity.id, entity.legacyId, entity.name, location)
        }
    }

    private fun geoPoint(latitude: Double?, longitude: Double?): GeoPoint? =
        if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null
}
