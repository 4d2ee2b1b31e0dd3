/*
 * Converts places from three inputs (network `Place` responses, stored `RPlace` records and form
 * `TravelPlace` values) into `PlacePickerInfo` items for the place picker. Each `create` overload
 * first maps its input to a `TravelPlaceType`, and that type then selects the kind of detail and
 * parent to build. Station-like places get a `StationDetail` with a code, and all other places get
 * a `DefaultDetail`. Cities can also carry child station items. Distances come from network edge
 * data, or are measured from a supplied position, and fall back to 0 when anything is missing.
 */
package com.draviria.android.search.placepicker.model

import com.draviria.android.search.network.response.DefaultReference
import com.draviria.android.search.network.response.Gps
import com.draviria.android.search.network.response.Place
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.realm.RCity
import com.evtevia.skypicker.realm.RPlace
import java.util.Locale

class PlacePickerItemFactory {

    fun createAnywhere(): PlacePickerItem = AnywhereInfo

    fun createYourLocation(): PlacePickerItem = YourLocationInfo

    /**
     * Type, detail and parent are all chosen by the place's subclass. Only a `Place.City` gets
     * children, built from its station edges. `distance` is copied into the detail unchanged.
     */
    fun create(place: Place,
               distance: Int = 0,
               source: PlacePickerSource = PlacePickerSource.DEFAULT): PlacePickerInfo {
        return PlacePickerInfo(
            id = place.id,
            legacyId = place.legacyId,
            type = getPlaceType(place),
            source = source,
            detail = getData(place, distance),
            parent = getParent(place),
            children = if (place is Place.City) createChildren(place) else emptyList())
    }

    /**
     * `legacyId` repeats `id`, the parent is an empty `DefaultParent`, and the distance is fixed
     * at 0.
     */
    fun create(travelPlace: TravelPlace): PlacePickerInfo {
        return PlacePickerInfo(
            id = travelPlace.id,
            legacyId = travelPlace.id,
            type = getPlaceType(travelPlace.placeType),
            source = PlacePickerSource.DEFAULT,
            detail = DefaultDetail(name = travelPlace.name, position = travelPlace.position, distance = 0),
            parent = DefaultParent(),
            children = emptyList())
    }

    /**
     * `userPosition` is the point the distance is measured from. When it is null, `getDistance`
     * yields 0. No children are built here; `createWithChildren` is the variant that builds them.
     */
    fun create(rPlace: RPlace,
               userPosition: GeoPoint? = null,
               source: PlacePickerSource = PlacePickerSource.DEFAULT): PlacePickerInfo {
        val placeType = getPlaceType(rPlace.placeType)
        return PlacePickerInfo(
            id = rPlace.id,
            legacyId = rPlace.id,
            type = placeType,
            source = source,
            detail = getData(place = rPlace, type = placeType, customPosition = userPosition),
            parent = getParent(place = rPlace, type = placeType),
            children = emptyList())
    }

    /**
     * Children are built only when `rPlace.isCity` is true, and they are then narrowed by
     * `filter`. The parent item's own distance is 0 because no custom position is passed.
     */
    fun createWithChildren(rPlace: RPlace,
                           filter: PlaceFilter): PlacePickerInfo {
        val placeType = getPlaceType(rPlace.placeType)
        return PlacePickerInfo(
            id = rPlace.id,
            legacyId = rPlace.id,
            type = placeType,
            source = PlacePickerSource.DEFAULT,
            detail = getData(place = rPlace, type = placeType, customPosition = null),
            parent = getParent(place = rPlace, type = placeType),
            children = if (rPlace.isCity) createChildren(rPlace.city, filter) else emptyList())
    }

    /**
     * A null `stations` or null `edges` gives an empty list, and edges whose node is null are
     * dropped. Every child's parent is built from this city, and its distance is the edge's
     * `sphericalDistance`, or 0 when that is null.
     */
    private fun createChildren(city: Place.City): List<PlacePickerInfo> {
        return city.stations
            ?.edges
            ?.mapNotNull { edge ->
                edge.node?.let {
                    PlacePickerInfo(
                        id = it.id,
                        legacyId = it.legacyId,
                        type = getPlaceType(it.type),
                        source = PlacePickerSource.DEFAULT,
                        detail = getData(it, edge.sphericalDistance?.distance),
                        parent = getParent(city),
                        children = emptyList())
                }
            }
            ?: emptyList()
    }

    private fun createChildren(city: RCity, filter: PlaceFilter): List<PlacePickerInfo> {
        // Airports come before stations in the result. Each child's distance is measured from its
        // city's position. Every airport and station link must hold a non-null place, otherwise
        // `!!` throws. The filter runs after mapping, so it sees the mapped id and
        // `TravelPlaceType`.
        return city.airports.map { create(it.place!!, it.city.place?.position) }
            .plus(city.stations.map { create(it.place!!, it.city.place?.position) })
            .filter { filter.isAllowed(it.id, it.type) }
    }

    /**
     * This `when` is used as an expression and has no else branch, so every `Place` subclass must
     * have a branch here. Station subtypes are resolved through the station-type overload.
     */
    private fun getPlaceType(place: Place) = when (place) {
        is Place.Station -> getPlaceType(place.type)
        is Place.City -> TravelPlaceType.CITY
        is Place.Subdivision -> TravelPlaceType.SUBDIVISION
        is Place.AutonomousTerritory -> TravelPlaceType.TERRITORY
        is Place.Country -> TravelPlaceType.COUNTRY
        is Place.Region -> TravelPlaceType.REGION
        is Place.Continent -> TravelPlaceType.CONTINENT
    }

    private fun getPlaceType(type: Place.Station.Type) = when (type) {
        Place.Station.Type.AIRPORT -> TravelPlaceType.AIRPORT
        Place.Station.Type.TRAIN_STATION -> TravelPlaceType.STATION
        Place.Station.Type.BUS_STATION -> TravelPlaceType.BUS_STATION
        Place.Station.Type.UNKNOWN -> TravelPlaceType.UNKNOWN
    }

    /**
     * This mapping is exhaustive with no else branch, so any new `RPlace.PlaceType` constant must
     * be mapped here before the code compiles.
     */
    private fun getPlaceType(type: RPlace.PlaceType) = when (type) {
        RPlace.PlaceType.AIRPORT -> TravelPlaceType.AIRPORT
        RPlace.PlaceType.CITY -> TravelPlaceType.CITY
        RPlace.PlaceType.COUNTRY -> TravelPlaceType.COUNTRY
        RPlace.PlaceType.CONTINENT -> TravelPlaceType.CONTINENT
        RPlace.PlaceType.REGION -> TravelPlaceType.REGION
        RPlace.PlaceType.BUS_STATION -> TravelPlaceType.BUS_STATION
        RPlace.PlaceType.STATION -> TravelPlaceType.STATION
        RPlace.PlaceType.SUBDIVISION -> TravelPlaceType.SUBDIVISION
        RPlace.PlaceType.TERRITORY -> TravelPlaceType.TERRITORY
    }

    /**
     * A station with a null code gets an empty code. A missing `gps` leaves the position null for
     * both detail kinds.
     */
    private fun getData(place: Place, distance: Int): PlacePickerDetail {
        return when (place) {
            is Place.Station -> {
                StationDetail(
                    name = place.name,
                    position = place.gps?.toGeoPoint(),
                    distance = distance,
                    code = place.code.orEmpty())
            }
            else -> {
                DefaultDetail(name = place.name, position = place.gps?.toGeoPoint(), distance = distance)
            }
        }
    }

    /**
     * A null edge distance becomes 0. For example, a `sphericalDistance` of null yields a detail
     * with distance 0.
     */
    private fun getData(station: Place.City.CityStation, distance: Int?): StationDetail {
        return StationDetail(
            name = station.name,
            position = station.gps?.toGeoPoint(),
            distance = distance ?: 0,
            code = station.code.orEmpty())
    }

    private fun Gps.toGeoPoint(): GeoPoint {
        return GeoPoint(this.lat, this.lng)
    }

    /**
     * For station-like types, the code is the record id upper-cased with `Locale.ROOT`, so the
     * result does not depend on the device locale. For example, "abc" becomes "ABC". The distance
     * is the same `getDistance` value in both branches.
     */
    private fun getData(place: RPlace, type: TravelPlaceType, customPosition: GeoPoint?): PlacePickerDetail {
        return when (type) {
            TravelPlaceType.AIRPORT, TravelPlaceType.STATION, TravelPlaceType.BUS_STATION -> {
                StationDetail(
                    name = place.name,
                    position = place.position,
                    distance = getDistance(place, type, customPosition),
                    code = place.id.uppercase(Locale.ROOT))
            }
            else -> {
                DefaultDetail(
                    name = place.name,
                    position = place.position,
                    distance = getDistance(place, type, customPosition))
            }
        }
    }

    /**
     * A station's parent is its city plus the city's country. A city uses its subdivision, or its
     * autonomous territory when the subdivision is null. `Continent` reaches the else branch and
     * gets an empty `DefaultParent`. Missing references become empty strings.
     */
    private fun getParent(place: Place): PlacePickerParent {
        return when (place) {
            is Place.Station -> StationParent(
                cityName = place.city?.name.orEmpty(),
                countryName = getNameOrEmpty(place.city?.country))
            is Place.City -> CityParent(
                subdivisionName = getNameOrEmpty(place.subdivision ?: place.autonomousTerritory),
                countryName = getNameOrEmpty(place.country))
            is Place.Subdivision -> DefaultParent(name = getNameOrEmpty(place.country))
            is Place.AutonomousTerritory -> DefaultParent(name = getNameOrEmpty(place.country))
            is Place.Country -> DefaultParent(name = getNameOrEmpty(place.region))
            is Place.Region -> DefaultParent(name = getNameOrEmpty(place.continent))
            else -> DefaultParent()
        }
    }

    /**
     * Builds the parent shared by every child station of this city: the city's own name plus its
     * country's name.
     */
    private fun getParent(city: Place.City): StationParent {
        return StationParent(
            cityName = city.name,
            countryName = getNameOrEmpty(city.country))
    }

    private fun getNameOrEmpty(reference: DefaultReference?) = reference?.name.orEmpty()

    /**
     * Station-like types read the record's stored city and country names. Types outside the listed
     * groups, such as `CONTINENT`, get an empty `DefaultParent`.
     */
    private fun getParent(place: RPlace, type: TravelPlaceType): PlacePickerParent {
        return when (type) {
            TravelPlaceType.AIRPORT, TravelPlaceType.STATION, TravelPlaceType.BUS_STATION -> {
                StationParent(
                    cityName = place.cityName.orEmpty(),
                    countryName = place.countryName.orEmpty())
            }
            TravelPlaceType.CITY -> {
                // The subdivision name is used unless the subdivision is empty; in that case the
                // territory name is used instead. A null name ends up as "".
                CityParent(
                    subdivisionName = (if (place.city.subdivision.isEmpty()) place.city.territory.name else place.city.subdivision.name).orEmpty(),
                    countryName = place.countryName.orEmpty())
            }
            TravelPlaceType.SUBDIVISION, TravelPlaceType.TERRITORY, TravelPlaceType.COUNTRY, TravelPlaceType.REGION -> {
                // The parent place's name is the parent shown for every type in this group.
                DefaultParent(name = getNameOrEmpty(place.parentPlace))
            }
            else -> DefaultParent()
        }
    }

    private fun getNameOrEmpty(place: RPlace?) = place?.name.orEmpty()

    /**
     * The position is picked by type. Airports read the linked airport place, stations and bus
     * stations read the linked station place, cities read the city position, and all other types
     * read the record's own position. The result is 0 unless both points exist. Otherwise it is
     * the `fastDistanceTo` result truncated by `toInt`.
     */
    private fun getDistance(place: RPlace,
                            type: TravelPlaceType,
                            customPosition: GeoPoint?): Int {
        val position = when (type) {
            TravelPlaceType.AIRPORT -> place.airport.place?.position
            TravelPlaceType.STATION, TravelPlaceType.BUS_STATION -> place.station.place?.position
            TravelPlaceType.CITY -> place.city.position
            else -> place.position
        }
        return if (position != null && customPosition != null) {
            position.fastDistanceTo(customPosition).toInt()
        } else 0
    }
}
