package com.draviria.android.feature.places.api.domain.model

import com.draviria.android.shared.base.domain.model.GeoPoint
import java.io.Serializable

/**
 * A place known to the places backend. [id] is its umbrella id ("City:vienna_at"), [legacyId] the
 * older one ("vienna_at"). Each kind links to the place that holds it, when known.
 */
sealed class Place(
    val id: String,
    val legacyId: String,
    val name: String,
    val location: GeoPoint?,
) : Serializable {

    abstract val type: PlaceType

    /** The city this place is or lies in, when known. */
    val cityOrNull: City?
        get() = when (this) {
            is City -> this
            is Station -> city
            else -> null
        }

    /** The place that holds this one (a station's city, a city's country…), when known. */
    val parent: Place?
        get() = when (this) {
            is Station -> city
            is City -> country
            is Country -> region
            is Region -> continent
            is Continent -> null
        }

    class Station(
        id: String,
        legacyId: String,
        name: String,
        location: GeoPoint?,
        val city: City?,
    ) : Place(id, legacyId, name, location) {
        override val type: PlaceType get() = PlaceType.STATION
    }

    class City(
        id: String,
        legacyId: String,
        name: String,
        location: GeoPoint?,
        val country: Country?,
    ) : Place(id, legacyId, name, location) {
        override val type: PlaceType get() = PlaceType.CITY
    }

    class Country(
        id: String,
        legacyId: String,
        name: String,
        location: GeoPoint?,
        val region: Region?,
        val bestCity: City?,
    ) : Place(id, legacyId, name, location) {
        override val type: PlaceType get() = PlaceType.COUNTRY
    }

    class Region(
        id: String,
        legacyId: String,
        name: String,
        location: GeoPoint?,
        val continent: Continent?,
    ) : Place(id, legacyId, name, location) {
        override val type: PlaceType get() = PlaceType.REGION
    }

    class Continent(
        id: String,
        legacyId: String,
        name: String,
        location: GeoPoint?,
    ) : Place(id, legacyId, name, location) {
        override val type: PlaceType get() = PlaceType.CONTINENT
    }
}
