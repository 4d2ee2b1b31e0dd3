/*
 * Turns an in-memory TravelParamsBundle into the TravelParamsBundleProto message that is stored on
 * disk, and keeps no state between calls. create writes the caller's version and language code,
 * then passes each of the four per-travel-type parameter sets through TravelParams.toProto. That
 * step maps the domain enums one to one and hands the sector list to toProtoSectors, which
 * flattens departures and destinations into lists of stored places. Places whose type has no
 * stored counterpart are dropped there. Nullable domain values are replaced by zeros or default
 * instances before they reach the builders.
 */
package com.draviria.android.feature.search.travelparams.impl.datastore

import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.impl.TravelParamsBundle
import com.draviria.android.feature.search.travelparams.impl.proto.TravelParamsBundleProto
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal class BundleProtoFactory {

    /**
     * The version is written exactly as the caller passes it. The bundle's selected travel type is
     * stored next to all four parameter sets, so sets for types that are not selected are kept
     * too.
     */
    fun create(bundle: TravelParamsBundle, version: Int): TravelParamsBundleProto {
        return TravelParamsBundleProto.newBuilder()
            .setVersion(version)
            .setLanguageCode(bundle.languageCode)
            .setTravelType(bundle.selectedTravelType.toProto())
            .setOneWay(bundle.oneWayTravelParams.toProto())
            .setReturn(bundle.returnTravelParams.toProto())
            .setMultiCity(bundle.multiCityTravelParams.toProto())
            .setNomad(bundle.nomadTravelParams.toProto())
            .build()
    }

    private fun TravelParams.toProto() = TravelParamsBundleProto.TravelParams.newBuilder()
        .setTravelType(travelType.toProto())
        .setCabinClass(cabinClass.toProto())
        .setMixedCabinClasses(mixedCabinClasses)
        .setAdultsCount(adultsCount)
        .setChildrenCount(childrenCount)
        .setInfantsCount(infantsCount)
        .setCabinBagsCount(cabinBagsCount)
        .setCheckedBagsCount(checkedBagsCount)
        .addAllSector(sectors.toProtoSectors())
        .build()

    private fun TravelType.toProto(): TravelParamsBundleProto.TravelType =
        when (this) {
            TravelType.ONE_WAY -> TravelParamsBundleProto.TravelType.ONE_WAY
            TravelType.RETURN -> TravelParamsBundleProto.TravelType.RETURN
            TravelType.MULTI_CITY -> TravelParamsBundleProto.TravelType.MULTI_CITY
            TravelType.NOMAD -> TravelParamsBundleProto.TravelType.NOMAD
        }

    private fun CabinClass.toProto(): TravelParamsBundleProto.CabinClass =
        when (this) {
            CabinClass.ECONOMY -> TravelParamsBundleProto.CabinClass.ECONOMY
            CabinClass.PREMIUM_ECONOMY -> TravelParamsBundleProto.CabinClass.PREMIUM_ECONOMY
            CabinClass.BUSINESS -> TravelParamsBundleProto.CabinClass.BUSINESS
            CabinClass.FIRST_CLASS -> TravelParamsBundleProto.CabinClass.FIRST_CLASS
        }

    /**
     * Sector order is kept as in the source list. Both place lists may come out empty, because
     * unsupported departure or destination kinds, and places of unrecognized type, produce no
     * entries.
     */
    private fun List<TravelParamsSector>.toProtoSectors(): List<TravelParamsBundleProto.Sector> =
        map { sector ->
            TravelParamsBundleProto.Sector.newBuilder()
                .addAllFromPlaces(sector.departure.toProto())
                .addAllToPlaces(sector.destination.toProto())
                .setFromRadius(sector.departure.getRadius())
                .setDepartureStatus(sector.departureStatus.toProto())
                .setReturnStatus(sector.returnStatus.toProto())
                .build()
        }

    /**
     * Integer division truncates centimeters to whole kilometers. For example, 250000 cm becomes 2
     * and 99999 cm becomes 0. Every kind of departure other than a radius stores 0.
     */
    private fun Departure.getRadius(): Int = when (this) {
        is Departure.Radius -> radius.centimeters / 100000
        else -> 0
    }

    /**
     * For a radius departure only the centre place is stored. It yields an empty list if that
     * place is dropped by Place.toProto.
     */
    private fun Departure.toProto(): List<TravelParamsBundleProto.Place> = when (this) {
        is Departure.Places -> places.mapNotNull { it.toProto() }
        is Departure.Radius -> listOfNotNull(place.toProto())
        else -> emptyList()
    }

    private fun Destination.toProto(): List<TravelParamsBundleProto.Place> = when (this) {
        is Destination.Places -> places.mapNotNull { it.toProto() }
        else -> emptyList()
    }

    private fun Place.toProto(): TravelParamsBundleProto.Place? {
        val placeType = type.toProto()
        // Places whose type has no stored counterpart are not persisted.
        if (placeType == TravelParamsBundleProto.PlaceType.UNRECOGNIZED) return null

        // The domain id goes into the stored umbrellaId field and legacyId goes into the stored id
        // field. A missing position is written as 0.0/0.0. A missing city is written as the
        // default Place instance rather than left unset.
        return TravelParamsBundleProto.Place.newBuilder()
            .setUmbrellaId(id)
            .setId(legacyId)
            .setName(name)
            .setLatitude(position?.latitude ?: 0.0)
            .setLongitude(position?.longitude ?: 0.0)
            .setType(placeType)
            .setCity(city?.toProto() ?: TravelParamsBundleProto.Place.getDefaultInstance())
            .build()
    }

    /**
     * Only the identifiers and the name are stored for a city. Its coordinates, type and nested
     * city stay at their proto defaults.
     */
    private fun Place.City.toProto(): TravelParamsBundleProto.Place =
        TravelParamsBundleProto.Place.newBuilder()
            .setUmbrellaId(id)
            .setId(legacyId)
            .setName(name)
            .build()

    /**
     * YOUR_LOCATION and UNKNOWN map to UNRECOGNIZED, so Place.toProto drops places of those types
     * instead of persisting them.
     */
    private fun PlaceType.toProto(): TravelParamsBundleProto.PlaceType = when (this) {
        PlaceType.ANYWHERE -> TravelParamsBundleProto.PlaceType.ANYWHERE
        PlaceType.AIRPORT -> TravelParamsBundleProto.PlaceType.AIRPORT
        PlaceType.BUS_STATION -> TravelParamsBundleProto.PlaceType.BUS_STATION
        PlaceType.TRAIN_STATION -> TravelParamsBundleProto.PlaceType.TRAIN_STATION
        PlaceType.YOUR_LOCATION -> TravelParamsBundleProto.PlaceType.UNRECOGNIZED
        PlaceType.CITY -> TravelParamsBundleProto.PlaceType.CITY
        PlaceType.COUNTRY -> TravelParamsBundleProto.PlaceType.COUNTRY
        PlaceType.SUBDIVISION -> TravelParamsBundleProto.PlaceType.SUBDIVISION
        PlaceType.TERRITORY -> TravelParamsBundleProto.PlaceType.TERRITORY
        PlaceType.REGION -> TravelParamsBundleProto.PlaceType.REGION
        PlaceType.CONTINENT -> TravelParamsBundleProto.PlaceType.CONTINENT
        PlaceType.UNKNOWN -> TravelParamsBundleProto.PlaceType.UNRECOGNIZED
    }

    /**
     * A null status is stored as the default Status instance. Within a status, missing dates or
     * time-of-stay bounds are each written as 0.
     */
    private fun TravelStatus?.toProto(): TravelParamsBundleProto.Status =
        this?.let { status ->
            TravelParamsBundleProto.Status.newBuilder()
                .setType(status.type.toProto())
                .setDateFrom(status.dates?.firstDate ?: 0)
                .setDateTo(status.dates?.lastDate ?: 0)
                .setTimeOfStayFrom(status.tts?.first ?: 0)
                .setTimeOfStayTo(status.tts?.second ?: 0)
                .build()
        } ?: TravelParamsBundleProto.Status.getDefaultInstance()

    private fun TravelStatus.StatusType.toProto(): TravelParamsBundleProto.StatusType = when (this) {
        // NOT_SET is folded into ANYTIME, so the two cannot be told apart once stored.
        TravelStatus.StatusType.ANYTIME,
        TravelStatus.StatusType.NOT_SET,
        -> TravelParamsBundleProto.StatusType.ANYTIME
        TravelStatus.StatusType.RANGE -> TravelParamsBundleProto.StatusType.RANGE
        TravelStatus.StatusType.SPECIFIC -> TravelParamsBundleProto.StatusType.SPECIFIC
        // The domain's TIME_TO_STAY corresponds to the stored TIME_OF_STAY value.
        TravelStatus.StatusType.TIME_TO_STAY -> TravelParamsBundleProto.StatusType.TIME_OF_STAY
    }
}
