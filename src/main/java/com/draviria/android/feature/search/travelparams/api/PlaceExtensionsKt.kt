/*
 * Helpers for Place lists and conversion. arePlacesOutsideRadius keeps only positioned airports,
 * stations and cities, then hands their points to areInCenterRadius. isGeneralType separates
 * area-like places from concrete ones. asPlace maps the places module's model into this module's
 * Place.
 */
package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.shared.base.domain.model.GeoPoint

/**
 * Returns true if any supported place lies farther than radius from the bounding-box center of all
 * supported places. Places of other types or without a position are ignored. With no such places,
 * it returns false.
 */
fun List<Place>.arePlacesOutsideRadius(radius: Int = 150000): Boolean {
    val locations = this.filter { it.type in SUPPORTED_TYPES }
        .mapNotNull { it.position }
    return locations.areInCenterRadius(radius)
}

private val SUPPORTED_TYPES = listOf(
    PlaceType.AIRPORT,
    PlaceType.BUS_STATION,
    PlaceType.TRAIN_STATION,
    PlaceType.CITY
)

/** Places that stand for an area rather than a city or station. */
fun Place.isGeneralType(): Boolean = type in GENERAL_TYPES

private val GENERAL_TYPES = listOf(
    PlaceType.ANYWHERE,
    PlaceType.COUNTRY,
    PlaceType.SUBDIVISION,
    PlaceType.TERRITORY,
    PlaceType.REGION,
    PlaceType.CONTINENT,
)

/**
 * The type goes through PlaceType.fromCore. Only id, legacyId and name of the city are kept, and
 * the city is null when the source has none.
 */
fun com.draviria.android.feature.places.api.domain.model.Place.asPlace(): Place =
    Place(
        id,
        legacyId,
        name,
        PlaceType.fromCore(type),
        location,
        cityOrNull?.let { coreCity ->
            Place.City(coreCity.id, coreCity.legacyId, coreCity.name)
        }
    )

/**
 * Always returns the same fixed Vienna city place with its coordinates.
 */
fun getFallbackDepartureCity(): Place = Place(
    "City:vienna_at",
    "vienna_at",
    "Vienna",
    PlaceType.CITY,
    GeoPoint(48.2081743, 16.3738189)
)
