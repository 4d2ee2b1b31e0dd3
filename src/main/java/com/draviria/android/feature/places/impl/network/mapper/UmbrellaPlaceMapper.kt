/*
 * Converts place responses from the network into domain Place objects, and turns domain PlaceType
 * filters into request-side only-type lists. mapFromUmbrella picks a converter by subtype. Each
 * converter copies id, legacyId and name, keeps a GeoPoint only when both coordinates are present,
 * and recursively maps the parent it holds. The parent chain runs station, city, country, region,
 * continent. mapToUmbrellaPlaceTypes goes the other way for requests: it expands each PlaceType
 * into one or more only-types and returns null instead of an empty list.
 */
package com.draviria.android.feature.places.impl.network.mapper

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType.AIRPORT
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType.BUS_STATION
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType.CITY
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType.CONTINENT
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType.COUNTRY
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType.REGION
import com.draviria.android.feature.places.impl.network.model.request.UmbrellaPlacesFilter.UmbrellaOnlyType.TRAIN_STATION
import com.draviria.android.feature.places.impl.network.model.response.UmbrellaBestCity
import com.draviria.android.feature.places.impl.network.model.response.UmbrellaPlace
import com.draviria.android.shared.base.domain.model.GeoPoint

class UmbrellaPlaceMapper {

    /**
     * The when is an expression with no else branch, so every UmbrellaPlace subtype needs a branch
     * here.
     */
    fun mapFromUmbrella(place: UmbrellaPlace): Place = when (place) {
        is UmbrellaPlace.Station -> place.mapToStation()
        is UmbrellaPlace.City -> place.mapToCity()
        is UmbrellaPlace.Country -> place.mapToCountry()
        is UmbrellaPlace.Region -> place.mapToRegion()
        is UmbrellaPlace.Continent -> place.mapToContinent()
    }

    /**
     * The nested city is mapped through the same chain, so a station can carry its city, country,
     * region and continent; a null parent at any level ends the chain there.
     */
    private fun UmbrellaPlace.Station.mapToStation(): Place.Station = Place.Station(
        id = id,
        legacyId = legacyId,
        name = name,
        location = gps?.toGeoPoint(),
        city = city?.mapToCity()
    )

    private fun UmbrellaPlace.City.mapToCity(): Place.City = Place.City(
        id = id,
        legacyId = legacyId,
        name = name,
        location = gps?.toGeoPoint(),
        country = country?.mapToCountry()
    )

    /**
     * For bestCity, null entries in cities are dropped and the first remaining one is used: [null,
     * A, B] gives A. A null list, an empty list or an all-null list gives null. The best city goes
     * through the UmbrellaBestCity overload, so its country stays null and does not point back to
     * this country.
     */
    private fun UmbrellaPlace.Country.mapToCountry(): Place.Country = Place.Country(
        id = id,
        legacyId = legacyId,
        name = name,
        location = gps?.toGeoPoint(),
        region = region?.mapToRegion(),
        bestCity = cities?.filterNotNull()?.firstOrNull()?.mapToCity()
    )

    private fun UmbrellaPlace.Region.mapToRegion(): Place.Region = Place.Region(
        id = id,
        legacyId = legacyId,
        name = name,
        location = gps?.toGeoPoint(),
        continent = continent?.mapToContinent()
    )

    private fun UmbrellaPlace.Continent.mapToContinent(): Place.Continent = Place.Continent(
        id = id,
        legacyId = legacyId,
        name = name,
        location = gps?.toGeoPoint()
    )

    /**
     * Used only for a country's best city, whose own country is always left null.
     */
    private fun UmbrellaBestCity.mapToCity(): Place.City = Place.City(
        id = id,
        legacyId = legacyId,
        name = name,
        location = gps?.toGeoPoint(),
        country = null
    )

    /**
     * Both coordinates are required: lat 48.1 with lng null gives a null location, not a
     * half-filled point.
     */
    private fun UmbrellaGps.toGeoPoint(): GeoPoint? = if (lat != null && lng != null) {
        GeoPoint(lat, lng)
    } else {
        null
    }

    /**
     * Flattens the expansions in input order. For example, [STATION, CITY] gives [AIRPORT,
     * BUS_STATION, TRAIN_STATION, CITY], and a repeated PlaceType adds its types again. An empty
     * input returns null.
     */
    fun mapToUmbrellaPlaceTypes(placeTypes: List<PlaceType>): List<UmbrellaOnlyType>? {
        val onlyTypes: MutableList<UmbrellaOnlyType> = mutableListOf()
        placeTypes.map { placeType ->
            onlyTypes.addAll(placeType.toUmbrellaPlaceType())
        }
        return onlyTypes.ifEmpty { null }
    }

    private fun PlaceType.toUmbrellaPlaceType(): List<UmbrellaOnlyType> = when (this) {
        // STATION is the only type that expands to more than one request type.
        PlaceType.STATION -> listOf(AIRPORT, BUS_STATION, TRAIN_STATION)
        PlaceType.CITY -> listOf(CITY)
        PlaceType.COUNTRY -> listOf(COUNTRY)
        PlaceType.REGION -> listOf(REGION)
        PlaceType.CONTINENT -> listOf(CONTINENT)
    }
}
