/*
 * Rebuilds the stored travel-params bundle from its protobuf form into domain objects. create maps
 * the top-level fields and converts each of the four per-travel-type blocks through the same
 * mapping path: enums, clamped adult count, then sectors, places and statuses. Unrecognized enum
 * values fall back to defaults. Zero or empty values mean "not set". Zero coordinates give no
 * position, zero dates give no range, a zero radius gives a plain place list, and an empty sector
 * list gives one default sector. The class holds no state.
 */
package com.draviria.android.feature.search.travelparams.impl.datastore

import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.TravelStatus.StatusType
import com.draviria.android.feature.search.travelparams.impl.TravelParamsBundle
import com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.units.length.Length

internal class BundleFactory {

    /**
     * Each of the four blocks is converted on its own. selectedTravelType comes from the bundle's
     * own field, not from any block's travel type.
     */
    fun create(bundle: TravelParamsBundleProto) = TravelParamsBundle(
        languageCode = bundle.languageCode,
        selectedTravelType = bundle.travelType.toDomain(),
        oneWayTravelParams = bundle.oneWay.toDomain(),
        returnTravelParams = bundle.`return`.toDomain(),
        multiCityTravelParams = bundle.multiCity.toDomain(),
        nomadTravelParams = bundle.nomad.toDomain()
    )

    private fun TravelParamsBundleProto.TravelParams.toDomain(): TravelParams {
        // Computed once before building the result because the sector mapping needs it to decide
        // whether return statuses are kept.
        val travelType = travelType.toDomain()

        return TravelParams(
            travelType = travelType,
            cabinClass = cabinClass.toDomain(),
            mixedCabinClasses = mixedCabinClasses,
            adultsCount = adultsCount(),
            childrenCount = childrenCount,
            infantsCount = infantsCount,
            cabinBagsCount = cabinBagsCount,
            checkedBagsCount = checkedBagsCount,
            sectors = sectorList.toDomain(travelType),
        )
    }

    private fun TravelParamsBundleProto.TravelType.toDomain() = when (this) {
        TravelParamsBundleProto.TravelType.ONE_WAY -> TravelType.ONE_WAY
        TravelParamsBundleProto.TravelType.RETURN -> TravelType.RETURN
        TravelParamsBundleProto.TravelType.MULTI_CITY -> TravelType.MULTI_CITY
        TravelParamsBundleProto.TravelType.NOMAD -> TravelType.NOMAD
        TravelParamsBundleProto.TravelType.UNRECOGNIZED -> TravelParams.Default.TRAVEL_TYPE
    }

    private fun TravelParamsBundleProto.CabinClass.toDomain() = when (this) {
        TravelParamsBundleProto.CabinClass.ECONOMY -> CabinClass.ECONOMY
        TravelParamsBundleProto.CabinClass.PREMIUM_ECONOMY -> CabinClass.PREMIUM_ECONOMY
        TravelParamsBundleProto.CabinClass.BUSINESS -> CabinClass.BUSINESS
        TravelParamsBundleProto.CabinClass.FIRST_CLASS -> CabinClass.FIRST_CLASS
        TravelParamsBundleProto.CabinClass.UNRECOGNIZED -> CabinClass.ECONOMY
    }

    /**
     * Keeps the adult count within 1 to 9. For example, a stored 0 becomes 1 and a stored 12
     * becomes 9.
     */
    private fun TravelParamsBundleProto.TravelParams.adultsCount() = adultsCount.coerceIn(1, 9)

    /**
     * Return statuses survive only for RETURN trips; every other travel type gets null. An empty
     * stored list becomes a single default sector, so the result always has at least one sector.
     */
    private fun List<TravelParamsBundleProto.Sector>.toDomain(travelType: TravelType): List<TravelParamsSector> {
        return map {
            TravelParamsSector(
                departure = it.fromPlacesList.toDeparture(it.fromRadius),
                destination = it.toPlacesList.toDestination(),
                departureStatus = it.departureStatus.toDomain(),
                returnStatus = if (travelType == TravelType.RETURN) it.returnStatus.toDomain() else null
            )
        }.ifEmpty { listOf(TravelParamsSector()) }
    }

    private fun List<TravelParamsBundleProto.Place>.toDeparture(radius: Int): Departure {
        // ANYWHERE entries are dropped before mapping. The proto umbrellaId becomes the domain id,
        // and the proto id becomes legacyId.
        val places = filter { it.type != TravelParamsBundleProto.PlaceType.ANYWHERE }.map {
            Place(
                id = it.umbrellaId,
                legacyId = it.id,
                name = it.name,
                type = it.type.toDomain(),
                position = it.toGeoPoint(),
                city = it.city.toDomain()
            )
        }

        // The empty check runs first, so a positive radius with no places still gives NotSet. With
        // a radius such as 50, only the first place is kept, wrapped with 50 kilometres, and any
        // further places are discarded.
        return when {
            places.isEmpty() -> Departure.NotSet
            radius > 0 -> Departure.Radius(
                place = places.first(),
                radius = Length.kilometers(radius)
            )

            else -> Departure.Places(places)
        }
    }

    private fun List<TravelParamsBundleProto.Place>.toDestination(): Destination {
        val places = filter { it.type != TravelParamsBundleProto.PlaceType.ANYWHERE }.map {
            Place(
                id = it.umbrellaId,
                legacyId = it.id,
                name = it.name,
                type = it.type.toDomain(),
                position = it.toGeoPoint(),
                city = it.city.toDomain()
            )
        }

        // A list holding only ANYWHERE places filters down to empty and reads back as Anywhere.
        return when {
            places.isEmpty() -> Destination.Anywhere
            else -> Destination.Places(places)
        }
    }

    /**
     * Only the exact pair (0.0, 0.0) counts as missing. A point with just one zero coordinate,
     * such as (0.0, 12.5), still gets a GeoPoint.
     */
    private fun TravelParamsBundleProto.Place.toGeoPoint(): GeoPoint? {
        return when {
            latitude != 0.0 || longitude != 0.0 -> GeoPoint(
                latitude = latitude,
                longitude = longitude
            )

            else -> null
        }
    }

    /**
     * A city is built only when both ids are non-empty, using the same id swap as places:
     * umbrellaId becomes id and id becomes legacyId.
     */
    private fun TravelParamsBundleProto.Place.toDomain(): Place.City? {
        return when {
            id.isNotEmpty() && umbrellaId.isNotEmpty() ->
                Place.City(id = umbrellaId, legacyId = id, name = name)

            else -> null
        }
    }

    private fun TravelParamsBundleProto.PlaceType.toDomain() = when (this) {
        TravelParamsBundleProto.PlaceType.ANYWHERE -> PlaceType.ANYWHERE
        TravelParamsBundleProto.PlaceType.AIRPORT -> PlaceType.AIRPORT
        TravelParamsBundleProto.PlaceType.BUS_STATION -> PlaceType.BUS_STATION
        TravelParamsBundleProto.PlaceType.TRAIN_STATION -> PlaceType.TRAIN_STATION
        TravelParamsBundleProto.PlaceType.CITY -> PlaceType.CITY
        TravelParamsBundleProto.PlaceType.COUNTRY -> PlaceType.COUNTRY
        TravelParamsBundleProto.PlaceType.SUBDIVISION -> PlaceType.SUBDIVISION
        TravelParamsBundleProto.PlaceType.TERRITORY -> PlaceType.TERRITORY
        TravelParamsBundleProto.PlaceType.REGION -> PlaceType.REGION
        TravelParamsBundleProto.PlaceType.CONTINENT -> PlaceType.CONTINENT
        TravelParamsBundleProto.PlaceType.UNRECOGNIZED -> PlaceType.UNKNOWN
    }

    private fun TravelParamsBundleProto.Status.toDomain(): TravelStatus {
        // Both bounds must be non-zero. If either one is 0, the status carries no date range at
        // all.
        val dateRange = when {
            dateFrom != 0L && dateTo != 0L -> DateRange(
                firstDate = dateFrom,
                lastDate = dateTo
            )

            else -> null
        }

        // The stay pair is read only for TIME_OF_STAY. Other types get null even if the stay
        // fields hold values.
        val timeToStay = when (this.type) {
            TravelParamsBundleProto.StatusType.TIME_OF_STAY -> Pair(
                first = this.timeOfStayFrom,
                second = this.timeOfStayTo
            )

            else -> null
        }

        return TravelStatus(
            type = this.type.toDomain(),
            dates = dateRange,
            tts = timeToStay
        )
    }

    private fun TravelParamsBundleProto.StatusType.toDomain() = when (this) {
        TravelParamsBundleProto.StatusType.ANYTIME -> StatusType.ANYTIME
        TravelParamsBundleProto.StatusType.SPECIFIC -> StatusType.SPECIFIC
        TravelParamsBundleProto.StatusType.RANGE -> StatusType.RANGE
        TravelParamsBundleProto.StatusType.TIME_OF_STAY -> StatusType.TIME_TO_STAY
        // An unrecognized status type falls back to ANYTIME, so the formatter shows it as
        // "anytime".
        TravelParamsBundleProto.StatusType.UNRECOGNIZED -> StatusType.ANYTIME
    }
}
