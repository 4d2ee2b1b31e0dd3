/*
 * Turns three kinds of place (the core domain Place, the network Place and the route Place) into
 * PlacePicker items for the place picker. Each public create overload fills the same PlacePicker
 * constructor. The network overload hands type, detail and parent to private extensions that
 * switch on the network subtype, and a city also gets one child item per station edge. Missing
 * network fields become empty strings, null positions, a distance of 0 or a bare DefaultParent
 * instead of causing a failure. The class keeps no state, so calls need no order.
 */
package com.draviria.android.feature.search.placepicker.impl.domain

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.placepicker.impl.domain.model.CityParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.DefaultDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.DefaultParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePicker
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerParent
import com.draviria.android.feature.search.placepicker.impl.domain.model.PlacePickerSource
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationDetail
import com.draviria.android.feature.search.placepicker.impl.domain.model.StationParent
import com.draviria.android.feature.search.placepicker.impl.network.model.DefaultReference
import com.draviria.android.feature.search.placepicker.impl.network.model.Gps
import com.draviria.android.feature.search.placepicker.impl.network.model.StationType
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.feature.search.placepicker.impl.network.model.Place as NetworkPlace
import com.draviria.android.feature.search.travelparams.api.Place as RoutePlace

internal class PlacePickerItemFactory {

    fun create(
        place: Place,
        distance: Int = 0,
        source: PlacePickerSource = PlacePickerSource.DEFAULT
    ): PlacePicker {
        // Only a station can supply a city. For any other place the chain falls through to the
        // place's own parent name, and with no parent either, to an empty DefaultParent().
        val station = place as? Place.Station
        val city = station?.city
        // The city wins even when it has no country. Such a station gets a StationParent with
        // countryName "" and never falls back to place.parent.
        val parent: PlacePickerParent = city
            ?.let { StationParent(city.legacyId, city.id, city.name, city.country?.name.orEmpty()) }
            ?: place.parent?.let { DefaultParent(it.name) }
            ?: DefaultParent()
        return PlacePicker(
            id = place.legacyId,
            umbrellaId = place.id,
            type = PlaceType.fromCore(place.type),
            source = source,
            detail = DefaultDetail(
                name = place.name,
                position = place.location,
                distance = distance
            ),
            parent = parent,
            children = emptyList()
        )
    }

    fun create(
        place: NetworkPlace,
        distance: Int = 0,
        source: PlacePickerSource = PlacePickerSource.DEFAULT
    ): PlacePicker {
        // Only a City gets children, and they take their distances from their own edges, not from
        // the distance argument.
        return PlacePicker(
            id = place.legacyId,
            umbrellaId = place.id,
            type = place.getPlaceType(),
            source = source,
            detail = place.getData(distance),
            parent = place.getParent(),
            children = if (place is NetworkPlace.City) place.createChildren() else emptyList()
        )
    }

    /**
     * A route place carries nothing used here for distance or parent, so distance is fixed at 0
     * and the parent is an empty DefaultParent.
     */
    fun create(place: RoutePlace): PlacePicker {
        return PlacePicker(
            id = place.legacyId,
            umbrellaId = place.id,
            type = place.type,
            source = PlacePickerSource.DEFAULT,
            detail = DefaultDetail(
                name = place.name,
                position = place.position,
                distance = 0
            ),
            parent = DefaultParent(),
            children = emptyList()
        )
    }

    private fun NetworkPlace.City.createChildren(): List<PlacePicker> {
        // An edge with a null node is dropped, and a null stations or edges list gives an empty
        // list. Every child names this city as its parent and has no children of its own.
        return stations?.edges?.mapNotNull { edge ->
            edge.node?.let { child ->
                PlacePicker(
                    id = child.legacyId,
                    umbrellaId = child.id,
                    type = child.type.getPlaceType(),
                    source = PlacePickerSource.DEFAULT,
                    detail = child.getData(edge.sphericalDistance?.distance),
                    parent = this@createChildren.getParent(),
                    children = emptyList()
                )
            }
        } ?: emptyList()
    }

    /**
     * This when expression has no else branch, so it must stay exhaustive and a new network
     * subtype will not compile until it is mapped here.
     */
    private fun NetworkPlace.getPlaceType(): PlaceType = when (this) {
        is NetworkPlace.Station -> type.getPlaceType()
        is NetworkPlace.City -> PlaceType.CITY
        is NetworkPlace.Subdivision -> PlaceType.SUBDIVISION
        is NetworkPlace.AutonomousTerritory -> PlaceType.TERRITORY
        is NetworkPlace.Country -> PlaceType.COUNTRY
        is NetworkPlace.Region -> PlaceType.REGION
        is NetworkPlace.Continent -> PlaceType.CONTINENT
    }

    /**
     * The receiver may be null. A null type maps to UNKNOWN, as does any value other than the
     * three listed.
     */
    private fun StationType?.getPlaceType(): PlaceType = when (this) {
        StationType.AIRPORT -> PlaceType.AIRPORT
        StationType.BUS_STATION -> PlaceType.BUS_STATION
        StationType.TRAIN_STATION -> PlaceType.TRAIN_STATION
        else -> PlaceType.UNKNOWN
    }

    /**
     * Only a Station gets a StationDetail with a code, and a missing code becomes "".
     */
    private fun NetworkPlace.getData(distance: Int): PlacePickerDetail {
        return when (this) {
            is NetworkPlace.Station -> StationDetail(
                name = name,
                code = code.orEmpty(),
                position = gps.toGeoPoint(),
                distance = distance
            )
            else -> DefaultDetail(
                name = name,
                position = gps.toGeoPoint(),
                distance = distance
            )
        }
    }

    /**
     * A city station's distance comes from its edge. A null distance is stored as 0.
     */
    private fun NetworkPlace.City.CityStation.getData(distance: Int?): StationDetail {
        return StationDetail(
            name = name,
            code = code.orEmpty(),
            position = gps.toGeoPoint(),
            distance = distance ?: 0
        )
    }

    /**
     * Both coordinates are required: if the Gps, lat or lng is null the result is null, so a point
     * with one coordinate is never built.
     */
    private fun Gps?.toGeoPoint(): GeoPoint? = this?.lat?.let { lat ->
        this?.lng?.let { lng ->
            GeoPoint(lat, lng)
        }
    }

    /**
     * Each kind names its next larger container: a subdivision or territory shows its country, a
     * country its region, a region its continent. A station with no city still gets a
     * StationParent whose fields are all "". Any other kind, such as a Continent, gets an empty
     * DefaultParent.
     */
    private fun NetworkPlace.getParent(): PlacePickerParent {
        return when (this) {
            is NetworkPlace.Station -> StationParent(
                id = city?.legacyId.orEmpty(),
                umbrellaId = city?.id.orEmpty(),
                name = city?.name.orEmpty(),
                countryName = city?.country.getNameOrEmpty()
            )
            // Subdivision takes precedence, autonomous territory is the fallback
            is NetworkPlace.City -> CityParent(
                (subdivision ?: autonomousTerritory).getNameOrEmpty(),
                country.getNameOrEmpty()
            )
            is NetworkPlace.Subdivision -> DefaultParent(country.getNameOrEmpty())
            is NetworkPlace.AutonomousTerritory -> DefaultParent(country.getNameOrEmpty())
            is NetworkPlace.Country -> DefaultParent(region.getNameOrEmpty())
            is NetworkPlace.Region -> DefaultParent(continent.getNameOrEmpty())
            else -> DefaultParent()
        }
    }

    /**
     * Used only for city children: the city itself becomes each station's parent, carrying its own
     * ids, name and country name.
     */
    private fun NetworkPlace.City.getParent(): StationParent = StationParent(
        id = legacyId,
        umbrellaId = id,
        name = name,
        countryName = country.getNameOrEmpty()
    )

    /**
     * A null reference and a null name both give "".
     */
    private fun DefaultReference?.getNameOrEmpty(): String = this?.name.orEmpty()
}
