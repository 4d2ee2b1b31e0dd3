/*
 * Prepares search travel parameters in two ways. normalize works synchronously: it first rewrites
 * the trip type, then sets the sort type and bag counts from the converted params, and moves past
 * sector dates forward. normalizeFromDeeplink runs on the default dispatcher and touches only the
 * sectors. It shifts their dates and turns departures and destinations marked for normalization
 * into concrete places, using repository lookups by id or by nearest city. When nothing resolves,
 * departures fall back to home location, then current location, then a fallback city, while
 * destinations fall back to Anywhere. The class keeps no mutable state of its own.
 */
package com.draviria.android.feature.search.travelparams.impl

import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.ITravelParamsNormalizer
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.asPlace
import com.draviria.android.feature.search.travelparams.api.convertNomadToReturn
import com.draviria.android.feature.search.travelparams.api.getFallbackDepartureCity
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getLocalMillis
import com.draviria.android.shared.utils.extension.withTimeAtStartOfDay
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime

class TravelParamsNormalizer(
    private val homeLocationEngine: IHomeLocationEngine,
    private val dispatchers: Dispatchers,
    private val locationProvider: LocationProvider,
    private val placeRepository: IPlaceRepository,
) : ITravelParamsNormalizer {

    /**
     * The type conversion runs first because the sort, bag and sector rules below read the
     * converted params, not the caller's original ones.
     */
    override fun normalize(travelParams: TravelParams): TravelParams {
        val normalizedTravelParams = normalizeType(travelParams)

        return normalizedTravelParams.copy(
            sortType = getSortType(travelParams = normalizedTravelParams),
            cabinBagsCount = getCabinBagsCount(travelParams = normalizedTravelParams),
            checkedBagsCount = getCheckedBagsCount(travelParams = normalizedTravelParams),
            sectors = getNormalizedSectors(normalizedTravelParams.sectors),
        )
    }

    /**
     * Only the sectors change on this path. Trip type, sort type and bags are left as given, and
     * the repository and location lookups run off the caller's thread.
     */
    override suspend fun normalizeFromDeeplink(travelParams: TravelParams): TravelParams =
        withContext(dispatchers.default) {
            travelParams.normalizeSectors()
        }

    private fun normalizeType(travelParams: TravelParams): TravelParams =
        when {
            // Each branch checks a distinct type and sector count, so at most one conversion
            // applies. Any other shape, such as a multi-city trip with three sectors, is returned
            // unchanged.
            travelParams.isMultiCityConvertibleToOneWay() -> travelParams.convertMultiCityToOneWay()
            travelParams.isMultiCityConvertibleToReturn() -> travelParams.convertMultiCityToReturn()
            travelParams.isNomadConvertibleToAggregatedReturn() -> travelParams.convertNomadToAggregatedReturn()
            travelParams.isNomadConvertibleToReturn() -> travelParams.convertNomadToReturn()
            else -> travelParams
        }

    private fun TravelParams.isMultiCityConvertibleToOneWay() =
        travelType == TravelType.MULTI_CITY && sectors.size == 1

    /**
     * Matches a mirrored pair: for A→B followed by B→A, the first destination's places equal the
     * second departure's, and the first departure's equal the second destination's.
     */
    private fun TravelParams.isMultiCityConvertibleToReturn() =
        travelType == TravelType.MULTI_CITY && sectors.size == 2 &&
            sectors[0].destination.allPlaces == sectors[1].departure.allPlaces &&
            sectors[0].departure.allPlaces == sectors[1].destination.allPlaces

    private fun TravelParams.isNomadConvertibleToAggregatedReturn() =
        travelType == TravelType.NOMAD && sectors.size == 1

    /**
     * A nomad trip whose two sectors share a departure fails this check and falls through to the
     * unchanged params.
     */
    private fun TravelParams.isNomadConvertibleToReturn() =
        travelType == TravelType.NOMAD && sectors.size == 2 &&
            sectors[0].departure != sectors[1].departure

    /**
     * Builds a fresh sector from the departure, destination and departure status only, so other
     * sector fields such as returnStatus are not carried over.
     */
    private fun TravelParams.convertMultiCityToOneWay() = copy(
        travelType = TravelType.ONE_WAY,
        sectors = listOf(
            sectors[0].let {
                TravelParamsSector(
                    departure = it.departure,
                    destination = it.destination,
                    departureStatus = it.departureStatus,
                )
            }
        )
    )

    /**
     * The single sector takes its return date from the second leg's departure status. For example,
     * legs leaving on the 3rd and the 10th become one return trip going on the 3rd and returning
     * on the 10th.
     */
    private fun TravelParams.convertMultiCityToReturn() = copy(
        travelType = TravelType.RETURN,
        sectors = listOf(
            sectors[0].let {
                TravelParamsSector(
                    departure = it.departure,
                    destination = it.destination,
                    departureStatus = it.departureStatus,
                    returnStatus = sectors[1].departureStatus,
                )
            }
        )
    )

    /**
     * No destination is passed, so the sector keeps only the departure side and its status.
     */
    private fun TravelParams.convertNomadToAggregatedReturn() = copy(
        travelType = TravelType.RETURN,
        sectors = listOf(
            sectors[0].let {
                TravelParamsSector(
                    departure = it.departure,
                    departureStatus = it.departureStatus,
                )
            },
        )
    )

    @Suppress("ComplexCondition")
    private fun getSortType(travelParams: TravelParams): SortType =
        if (travelParams.isAggregated && travelParams.sortType == SortType.BEST) {
            SortType.POPULAR
        } else if (
            !travelParams.isAggregated &&
            travelParams.sortType == SortType.POPULAR
        ) {
            SortType.BEST
        } else {
            travelParams.sortType
        }

    /**
     * Nomad params always get zero cabin bags, whatever count was requested.
     */
    private fun getCabinBagsCount(travelParams: TravelParams) =
        if (travelParams.isNomad) {
            0
        } else {
            travelParams.cabinBagsCount
        }

    private fun getCheckedBagsCount(travelParams: TravelParams) =
        if (travelParams.isNomad) {
            0
        } else {
            travelParams.checkedBagsCount
        }

    /**
     * Today is taken as local midnight in millis for each sector and used as the reference for
     * both statuses. A null return status stays null.
     */
    private suspend fun TravelParams.normalizeSectors() = copy(
        sectors = sectors.map { sector ->
            val today = LocalDateTime().withTimeAtStartOfDay().getLocalMillis()
            sector.copy(
                departureStatus = TravelStatus.shiftDateFromPast(today, sector.departureStatus),
                returnStatus = sector.returnStatus?.let { TravelStatus.shiftDateFromPast(today, it) },
                departure = sector.departure.normalize(),
                destination = sector.destination.normalize(),
            )
        }
    )

    /**
     * A Default departure becomes a one-place list built from the default-place chain. Departures
     * that are neither Default nor RequiresNormalization pass through untouched.
     */
    private suspend fun Departure.normalize(): Departure = when (this) {
        is Departure.Default -> Departure.Places(getDefaultPlace())
        is Departure.RequiresNormalization -> toDeparture(type)
        else -> this
    }

    private suspend fun Destination.normalize(): Destination = when (this) {
        is Destination.RequiresNormalization -> toDestination(type)
        else -> this
    }

    @Suppress("ReturnCount")
    private suspend fun toDeparture(
        type: Departure.RequiresNormalization.Type
    ): Departure = when (type) {
        is Departure.RequiresNormalization.Type.Ids -> {
            // Ids that find no place are dropped. The list is used only if at least one id
            // resolves, so ["X","Y"] with only Y known gives Places([Y]), and no matches gives the
            // default place.
            type.ids.mapNotNull { id ->
                getPlaceById(id)
            }.takeIf { it.isNotEmpty() }?.let { places ->
                Departure.Places(places)
            } ?: Departure.Places(getDefaultPlace())
        }
        is Departure.RequiresNormalization.Type.IdRadius -> {
            // The radius is kept only when the id resolves. Otherwise the result is a plain Places
            // default with no radius.
            getPlaceById(type.id)?.let { place ->
                Departure.Radius(place = place, radius = type.radius)
            } ?: Departure.Places(getDefaultPlace())
        }
        is Departure.RequiresNormalization.Type.Positions -> {
            // Each position maps to its nearest city, and positions with no nearby city are
            // skipped. If every lookup fails, the default place is used.
            type.geoPoints.mapNotNull { geoPoint ->
                getNearestCity(location = geoPoint)
            }.takeIf { it.isNotEmpty() }?.let { places ->
                Departure.Places(places)
            } ?: Departure.Places(getDefaultPlace())
        }
        is Departure.RequiresNormalization.Type.PositionRadius -> {
            // Same as IdRadius: an unresolved position loses its radius and falls back to the
            // default place.
            getNearestCity(location = type.geoPoint)?.let { place ->
                Departure.Radius(place, type.radius)
            } ?: Departure.Places(getDefaultPlace())
        }
    }

    @Suppress("ReturnCount")
    private suspend fun toDestination(
        type: Destination.RequiresNormalization.Type
    ): Destination = when (type) {
        is Destination.RequiresNormalization.Type.Ids -> {
            // Unlike departures, an unresolved destination becomes Anywhere instead of a default
            // place.
            type.ids.mapNotNull { id ->
                getPlaceById(id)
            }.takeIf { it.isNotEmpty() }?.let { places ->
                Destination.Places(places)
            } ?: Destination.Anywhere
        }
        is Destination.RequiresNormalization.Type.Positions -> {
            type.geoPoints.mapNotNull { geoPoint ->
                getNearestCity(location = geoPoint)
            }.takeIf { it.isNotEmpty() }?.let { places ->
                Destination.Places(places)
            } ?: Destination.Anywhere
        }
    }

    // Looks the id up as given and in lower and upper case.
    private suspend fun getPlaceById(placeId: String): Place? =
        listOf(
            placeId,
            placeId.lowercase(),
            placeId.uppercase()
        ).distinct().let { ids ->
            placeRepository.getPlacesById(ids).values.firstOrNull()
        }?.asPlace()

    /**
     * The search is restricted to CITY places, so a point near a smaller place type still maps to
     * a city or to null.
     */
    private suspend fun getNearestCity(location: GeoPoint): Place? =
        placeRepository.getNearestPlace(
            location = location,
            placeTypes = listOf(PlaceType.CITY)
        )?.asPlace()

    /**
     * The elvis chain queries each later source only when the earlier one returns null, so the
     * repository is not hit when a home location exists.
     */
    private suspend fun getDefaultPlace(): Place =
        getHomeLocationPlace() ?: getYourPlace() ?: getFallbackDepartureCity()

    /**
     * Reads the current value of the home locations holder and uses only its first entry. It
     * returns null when the list is empty.
     */
    private fun getHomeLocationPlace(): Place? =
        homeLocationEngine.homeLocations.value.firstOrNull()?.asPlace()

    /**
     * Uses the last known geo point from the location provider as the search origin, again limited
     * to cities.
     */
    private suspend fun getYourPlace(): Place? =
        placeRepository.getNearestPlace(
            location = locationProvider.getLastGeoPoint(),
            placeTypes = listOf(PlaceType.CITY)
        )?.asPlace()

    /**
     * Applies the same past-date shift as normalizeSectors but leaves departures and destinations
     * unresolved. This keeps it non-suspending for the synchronous normalize path.
     */
    private fun getNormalizedSectors(sectors: List<TravelParamsSector>): List<TravelParamsSector> {
        // Today is recomputed for each sector rather than once for the whole list.
        return sectors.map { sector ->
            val today = LocalDateTime().withTimeAtStartOfDay().getLocalMillis()
            sector.copy(
                departureStatus = TravelStatus.shiftDateFromPast(today, sector.departureStatus),
                returnStatus = sector.returnStatus?.let {
                    // The return status is shifted only when it exists, and a missing one stays
                    // null.
                    TravelStatus.shiftDateFromPast(today, it)
                }
            )
        }
    }
}
