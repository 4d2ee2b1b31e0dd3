/*
 * Rewrites the trip search parameters held by a bundle engine when the user switches between
 * one-way, return, multi-city and nomad trips. setTravelType reads the currently selected type and
 * sends the stored bundle to the converter for that source type. The converter replaces only the
 * target type's params, which it builds mostly from the source's first sector. Where the target
 * had earlier state, the converter may reuse the target's old cabin class, sectors or return
 * status. The bundle is then written back with the new selected type. Conversions to nomad resolve
 * departure places to cities through the place repository, and default dates come from the
 * injected clock in the system time zone.
 */
package com.draviria.android.feature.search.travelparams.impl

import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.places.api.domain.model.Place.Country as PlaceCountry
import com.draviria.android.feature.search.base.di.IChangeTravelTypeUseCase
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.search.travelparams.api.asPlace
import com.draviria.android.feature.search.travelparams.api.isGeneralType
import com.draviria.android.feature.search.travelparams.impl.di.ITravelParamsBundleEngine
import com.draviria.android.feature.search.travelparams.impl.extensions.isDepartureStatusNotEquals
import com.draviria.android.feature.search.travelparams.impl.extensions.isFromPlacesNotEquals
import com.draviria.android.feature.search.travelparams.impl.extensions.isToPlacesNotEquals
import com.draviria.android.feature.travelitinerary.domain.TravelType
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * The bundle engine is the shared state this use case reads and writes, the clock supplies today's
 * date for default date ranges, and the place repository is used only by getBestCity.
 */
internal class ChangeTravelTypeUseCase(
    private val bundleEngine: ITravelParamsBundleEngine,
    private val clock: Clock,
    private val placeRepository: IPlaceRepository
) : IChangeTravelTypeUseCase {

    override suspend fun setTravelType(travelType: TravelType) {
        val fromType = bundleEngine.selectedType
        // Returning early skips any write, and it also keeps the converters from reaching their
        // error branch, which handles only a same-type switch.
        if (fromType == travelType) return

        val oldBundle = bundleEngine.bundle
        // The when has no else branch yet is used as an expression, so these four cases cover
        // every TravelType.
        val bundle = when (fromType) {
            TravelType.ONE_WAY -> oldBundle.convertOneWay(to = travelType)
            TravelType.RETURN -> oldBundle.convertReturn(to = travelType)
            TravelType.MULTI_CITY -> oldBundle.convertMultiCity(to = travelType)
            TravelType.NOMAD -> oldBundle.convertNomad(to = travelType)
        }

        // The source type's params stay in the bundle untouched, so a later switch back finds them
        // as the old state to compare against.
        bundleEngine.bundle = bundle.copy(selectedTravelType = travelType)
    }

    // region Trip to Trip
    private suspend fun TravelParamsBundle.convertOneWay(to: TravelType): TravelParamsBundle {
        // The else branch is reached only for to == ONE_WAY, which setTravelType already filters
        // out.
        return when (to) {
            TravelType.RETURN -> copy(returnTravelParams = oneWayToReturn(oneWayTravelParams, returnTravelParams))
            TravelType.MULTI_CITY -> copy(multiCityTravelParams = oneWayToMultiCity(oneWayTravelParams, multiCityTravelParams))
            TravelType.NOMAD -> copy(nomadTravelParams = oneWayToNomad(oneWayTravelParams, nomadTravelParams))
            else -> error("unsupported transition between travel types")
        }
    }

    private suspend fun TravelParamsBundle.convertReturn(to: TravelType): TravelParamsBundle {
        return when (to) {
            TravelType.ONE_WAY -> copy(oneWayTravelParams = returnToOneWay(returnTravelParams))
            TravelType.MULTI_CITY -> copy(multiCityTravelParams = returnToMultiCity(returnTravelParams, multiCityTravelParams))
            TravelType.NOMAD -> copy(nomadTravelParams = returnToNomad(returnTravelParams, nomadTravelParams))
            else -> error("unsupported transition between travel types")
        }
    }

    private suspend fun TravelParamsBundle.convertMultiCity(to: TravelType): TravelParamsBundle {
        return when (to) {
            TravelType.ONE_WAY -> copy(oneWayTravelParams = multiCityToOneWay(multiCityTravelParams, oneWayTravelParams))
            TravelType.RETURN -> copy(returnTravelParams = multiCityToReturn(multiCityTravelParams, returnTravelParams))
            TravelType.NOMAD -> copy(nomadTravelParams = multiCityToNomad(multiCityTravelParams))
            else -> error("unsupported transition between travel types")
        }
    }

    private fun TravelParamsBundle.convertNomad(to: TravelType): TravelParamsBundle {
        return when (to) {
            TravelType.ONE_WAY -> copy(oneWayTravelParams = nomadToOneWay(nomadTravelParams, oneWayTravelParams))
            TravelType.RETURN -> copy(returnTravelParams = nomadToReturn(nomadTravelParams, returnTravelParams))
            TravelType.MULTI_CITY -> copy(multiCityTravelParams = nomadToMultiCity(nomadTravelParams))
            else -> error("unsupported transition between travel types")
        }
    }
    // endregion

    private fun oneWayToReturn(oneWayTravel: TravelParams, oldReturnTravel: TravelParams): TravelParams {
        // first() throws NoSuchElementException if the old return params have no sectors.
        val oldReturnStatus = oldReturnTravel.sectors.first().returnStatus
        // The one-way sector becomes the single return sector. If the departure status check finds
        // a difference from the old return trip, the return status resets to anytime; otherwise
        // the previous return status is restored.
        return oneWayTravel.copy(
            travelType = TravelType.RETURN,
            sectors = listOf(
                oneWayTravel.sectors.first().copy(
                    returnStatus = if (oneWayTravel.isDepartureStatusNotEquals(oldReturnTravel)) {
                        TravelStatus.anytime()
                    } else {
                        oldReturnStatus
                    }
                )
            )
        )
    }

    private fun oneWayToMultiCity(oneWayTravel: TravelParams, oldMultiCityTravel: TravelParams): TravelParams {
        // The cabin class comes from the old multi-city params. If any of the three checks reports
        // a difference, the old legs shrink to one leg built from the one-way sector; otherwise
        // all old legs are kept. For example, three old legs and a changed destination give one
        // leg.
        return oneWayTravel.copy(
            travelType = TravelType.MULTI_CITY,
            cabinClass = oldMultiCityTravel.cabinClass,
            sectors = oldMultiCityTravel.sectors
                .toMutableList()
                .let { sectors ->
                    if (
                        oneWayTravel.isFromPlacesNotEquals(oldMultiCityTravel) ||
                        oneWayTravel.isToPlacesNotEquals(oldMultiCityTravel) ||
                        oneWayTravel.isDepartureStatusNotEquals(oldMultiCityTravel)
                    ) {
                        // take(1) on an empty old sector list leaves an empty list, and the
                        // assignment to index 0 would then throw IndexOutOfBoundsException.
                        sectors.take(1).toMutableList().apply {
                            // The departure status passes through setDepartureStatusMultiCity, so
                            // an anytime date becomes a concrete default range.
                            this[0] = oneWayTravel.sectors.first().copy(
                                departureStatus = setDepartureStatusMultiCity(oneWayTravel.sectors.first().departureStatus)
                            )
                        }
                    } else {
                        sectors
                    }
                }
        )
    }

    private suspend fun oneWayToNomad(oneWayTravel: TravelParams, oldNomadTravel: TravelParams): TravelParams {
        val sector = oneWayTravel.sectors.first()

        var departureStatus = sector.departureStatus
        // A nomad trip needs a concrete start, so a status flagged by isTtsOrAnytime becomes a
        // single-day range for today.
        if (departureStatus.isTtsOrAnytime) {
            departureStatus = TravelStatus(DateRange(clock.todayIn(TimeZone.currentSystemDefault())))
        }

        // The departure is resolved to cities, and places that cannot be resolved are dropped.
        val newSector = sector.copy(
            departure = convertPlacesToCities(sector.departure),
            departureStatus = departureStatus
        )
        // A nomad trip has two sectors: the outbound one and a return copy whose departure status
        // is anytime. The cabin class is taken from the old nomad params.
        return oneWayTravel.copy(
            travelType = TravelType.NOMAD,
            cabinClass = oldNomadTravel.cabinClass,
            sectors = listOf(
                newSector,
                // Add return
                newSector.copy(departureStatus = TravelStatus.anytime())
            )
        )
    }

    /**
     * The return status is cleared and any sectors after the first are dropped, while the return
     * trip's cabin class is kept.
     */
    private fun returnToOneWay(returnTravel: TravelParams): TravelParams {
        return returnTravel.copy(
            travelType = TravelType.ONE_WAY,
            sectors = listOf(
                returnTravel.sectors.first().copy(returnStatus = null)
            )
        )
    }

    /**
     * This works like oneWayToMultiCity, but the replacement leg also clears its return status so
     * no return date leaks into a multi-city leg.
     */
    private fun returnToMultiCity(returnTravel: TravelParams, oldMultiCityTravel: TravelParams): TravelParams {
        return returnTravel.copy(
            travelType = TravelType.MULTI_CITY,
            cabinClass = oldMultiCityTravel.cabinClass,
            sectors = oldMultiCityTravel.sectors
                .toMutableList()
                .let { sectors ->
                    if (
                        returnTravel.isFromPlacesNotEquals(oldMultiCityTravel) ||
                        returnTravel.isToPlacesNotEquals(oldMultiCityTravel) ||
                        returnTravel.isDepartureStatusNotEquals(oldMultiCityTravel)
                    ) {
                        sectors.take(1).toMutableList().apply {
                            this[0] = returnTravel.sectors.first().copy(
                                departureStatus = setDepartureStatusMultiCity(returnTravel.sectors[0].departureStatus),
                                returnStatus = null
                            )
                        }
                    } else {
                        sectors
                    }
                }
        )
    }

    /**
     * This works like oneWayToNomad, except that the return status of the outbound sector is
     * cleared.
     */
    private suspend fun returnToNomad(returnTravel: TravelParams, oldNomadTravel: TravelParams): TravelParams {
        val sector = returnTravel.sectors.first()

        var departureStatus = sector.departureStatus
        if (departureStatus.isTtsOrAnytime) {
            departureStatus = TravelStatus(DateRange(clock.todayIn(TimeZone.currentSystemDefault())))
        }

        val newSector = sector.copy(
            departure = convertPlacesToCities(sector.departure),
            departureStatus = departureStatus,
            returnStatus = null
        )
        return returnTravel.copy(
            travelType = TravelType.NOMAD,
            cabinClass = oldNomadTravel.cabinClass,
            sectors = listOf(
                newSector,
                // Add return
                newSector.copy(departureStatus = TravelStatus.anytime())
            )
        )
    }

    /**
     * Only the first leg survives here, and the cabin class is restored from the old one-way
     * params. The other legs remain in the bundle's multi-city params.
     */
    private fun multiCityToOneWay(multiCityTravel: TravelParams, oldOneWayTravel: TravelParams): TravelParams {
        return multiCityTravel.copy(
            travelType = TravelType.ONE_WAY,
            cabinClass = oldOneWayTravel.cabinClass,
            sectors = listOf(
                multiCityTravel.sectors.first()
            )
        )
    }

    private fun multiCityToReturn(multiCityTravel: TravelParams, oldReturnTravel: TravelParams): TravelParams {
        // This works like oneWayToReturn, but the cabin class also comes from the old return
        // params.
        val oldReturnStatus = oldReturnTravel.sectors.first().returnStatus
        return multiCityTravel.copy(
            travelType = TravelType.RETURN,
            cabinClass = oldReturnTravel.cabinClass,
            sectors = listOf(
                multiCityTravel.sectors.first().copy(
                    returnStatus = if (multiCityTravel.isDepartureStatusNotEquals(oldReturnTravel)) {
                        TravelStatus.anytime()
                    } else {
                        oldReturnStatus
                    }
                )
            )
        )
    }

    /**
     * No old nomad params are passed in, so the multi-city cabin class carries over unchanged.
     */
    private suspend fun multiCityToNomad(multiCityTravel: TravelParams): TravelParams {
        val sector = multiCityTravel.sectors.first()

        var departureStatus = sector.departureStatus
        if (departureStatus.isTtsOrAnytime) {
            departureStatus = TravelStatus(DateRange(clock.todayIn(TimeZone.currentSystemDefault())))
        }

        val newSector = sector.copy(
            departure = convertPlacesToCities(sector.departure),
            departureStatus = departureStatus
        )
        return multiCityTravel.copy(
            travelType = TravelType.NOMAD,
            sectors = listOf(
                newSector,
                // Add return
                newSector.copy(departureStatus = TravelStatus.anytime())
            )
        )
    }

    /**
     * The first nomad sector, whose departure may already have been resolved to cities, becomes
     * the one-way sector unchanged. The return leg is discarded and the cabin class comes from the
     * old one-way params.
     */
    private fun nomadToOneWay(nomadTravel: TravelParams, oldOneWayTravel: TravelParams): TravelParams {
        val sector = nomadTravel.sectors.first()

        return nomadTravel.copy(
            travelType = TravelType.ONE_WAY,
            cabinClass = oldOneWayTravel.cabinClass,
            sectors = listOf(
                sector
            )
        )
    }

    private fun nomadToReturn(nomadTravel: TravelParams, oldReturnTravel: TravelParams): TravelParams {
        val sector = nomadTravel.sectors.first()

        // The destination is reset to Anywhere and the return status to anytime, so neither the
        // nomad sector's destination nor a stale return status carries into the return trip.
        val newSector = sector.copy(
            destination = Destination.Anywhere,
            returnStatus = TravelStatus.anytime()
        )

        return nomadTravel.copy(
            travelType = TravelType.RETURN,
            cabinClass = oldReturnTravel.cabinClass,
            sectors = listOf(
                newSector
            )
        )
    }

    private fun nomadToMultiCity(nomadTravel: TravelParams): TravelParams {
        val sector = nomadTravel.sectors.first()

        // The cabin class stays the nomad one, and only the first sector is kept as a single
        // multi-city leg.
        return nomadTravel.copy(
            travelType = TravelType.MULTI_CITY,
            sectors = listOf(
                sector
            )
        )
    }

    // An anytime departure status is replaced by the default date range shifted by seven days
    private fun setDepartureStatusMultiCity(travelStatus: TravelStatus): TravelStatus {
        return if (travelStatus.isAnytime) {
            // The shifted default is computed from today in the system time zone. Any status that
            // is not anytime passes through unchanged.
            TravelStatus.defaultDateRangePlusSevenDays(clock.todayIn(TimeZone.currentSystemDefault()))
        } else {
            travelStatus
        }
    }

    /**
     * Only the Places variant is rewritten; other departure kinds pass through as is. Unresolved
     * places are dropped and equal cities collapse, so two places resolving to the same city yield
     * one entry, and the list can end up empty.
     */
    private suspend fun convertPlacesToCities(departure: Departure): Departure =
        when (departure) {
            is Departure.Places -> Departure.Places(
                places = departure.places.mapNotNull { place ->
                    getBestCity(place)
                }.distinct()
            )
            else -> departure
        }

    /**
     * A general-type place is looked up by id, and its best city is used only when the first
     * result is a country. A missing result, a non-country result or a missing best city yields
     * null. Other places are returned unchanged.
     */
    private suspend fun getBestCity(place: Place): Place? {
        return if (place.isGeneralType()) {
            (placeRepository.getPlacesById(listOf(place.id)).values.firstOrNull() as? PlaceCountry)?.bestCity?.asPlace()
        } else {
            place
        }
    }

}
