/*
 * Creates and rewrites TravelParams search parameters. The create functions build a single-sector
 * search from an RPlace with new TravelFilters. The helpers take existing params and return a new
 * TravelParams through copy, rebuilding only the affected sectors: either the current-location
 * entries, or the first sector for a travel tip banner. The private sector builders share the same
 * anytime departure and default time of stay and differ only in the destination.
 */
package com.draviria.android.search.travelresults.model

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelresults.banner.model.CenterAndRadius
import com.draviria.android.search.travelresults.banner.model.DeparturePlace
import com.draviria.android.search.travelresults.banner.model.ITravelTipBanner
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerDate
import com.draviria.android.search.travelresults.banner.model.ITravelTipBannerOrigin
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.realm.RPlace

object TravelParamsFactory {

    /**
     * One-way search from the given place to anywhere, with default sorting left to TravelParams.
     */
    fun createDefaultTravelParams(nearestPlace: RPlace): TravelParams {
        val type = SearchType.ONE_WAY
        val filters = TravelFilters()
        val sectors = listOf(createDefaultTravelParamsSector(nearestPlace))
        return TravelParams(type, sectors = sectors, filters = filters)
    }

    /**
     * Same single-sector shape as the default, but with a fixed destination and caller-chosen
     * search and sort types.
     */
    fun createTravelParams(
        nearestPlace: RPlace,
        toPlace: RPlace,
        searchType: SearchType,
        sortType: SortType
    ): TravelParams {
        val filters = TravelFilters()
        val sectors: List<TravelParamsSector> = listOf(createTravelParamsSector(nearestPlace, toPlace))
        return TravelParams(searchType, sortType = sortType, sectors = sectors, filters = filters)
    }

    //region Nomad
    fun createDefaultNomadTravelParamsSector() =
        TravelParamsSector(TravelPlaces(), TravelPlaces(), TravelStatus.defaultNomadStopoverTimeOfStay(), null)

    /**
     * Nomad sector with the nearest place as origin, no destinations yet, and the nomad default
     * stopover stay.
     */
    fun createDefaultNomadTravelParamsSector(nearestPlace: RPlace) =
        TravelParamsSector(TravelPlaces(nearestPlace), TravelPlaces(), TravelStatus.defaultNomadStopoverTimeOfStay(), null)
    //endregion

    //region Helpers
    fun updateTravelParamsWithCurrentLocationPlace(place: RPlace, travelParams: TravelParams): TravelParams {
        // Only sectors whose origins report containCurrentPosition are rebuilt. Inside them each
        // YOUR_LOCATION entry becomes a default place built from the resolved RPlace, keeping
        // order; for example [YOUR_LOCATION, X] becomes [place, X]. Other sectors are reused as
        // they are.
        val sectors = travelParams.sectors.map { sector ->
            if (sector.fromPlaces.containCurrentPosition) {
                sector.copy(
                    fromPlaces = TravelPlaces(
                        sector.fromPlaces.items.toMutableList().map {
                            if (it.type == TravelPlaceType.YOUR_LOCATION)
                                TravelPlace.Default.newInstanceFromRPlace(place)
                            else
                                it
                        }
                    )
                )
            } else {
                sector
            }
        }
        return travelParams.copy(sectors = sectors)
    }

    /**
     * Applies a travel tip banner to the first sector only. Date banners replace the departure
     * window, and origin banners replace the origin places. Any other banner or flyFrom type
     * throws IllegalStateException, and an empty sectors list throws from first().
     */
    fun newInstanceForTravelTip(
        placesCache: PlacesCache,
        unitsHelper: UnitsHelper,
        travelTipBanner: ITravelTipBanner,
        travelParams: TravelParams
    ): TravelParams {
        val sector = when (travelTipBanner) {
            is ITravelTipBannerDate -> {
                // Keeps destinations and stay length, changing only the departure range to the
                // banner's from and to dates.
                travelParams.sectors.first().copy(
                    departureStatus = TravelStatus(
                        DateRange(travelTipBanner.dateFrom.millis, travelTipBanner.dateTo.millis)
                    )
                )
            }
            is ITravelTipBannerOrigin -> {
                val flyFrom = travelTipBanner.flyFrom
                when (flyFrom) {
                    is DeparturePlace -> {
                        travelParams.sectors.first()
                            .copy(
                                fromPlaces = placesCache.getPlaceById(flyFrom.code)
                                    ?.let { TravelPlaces(it) }
                                    ?: travelParams.sectors.first().fromPlaces
                            )
                    }

                    is CenterAndRadius -> {
                        // An unknown radius center leaves the first sector unchanged.
                        val center = placesCache.getPlaceById(flyFrom.radiusCenter)?.position
                        if (center == null) {
                            travelParams.sectors.first()
                        } else {
                            // Every CITY place within the radius, converted from kilometres to
                            // metres, becomes an origin; no match yields empty origins.
                            val places = placesCache.getPlacesInRadius(center, unitsHelper.convertKilometersToMeters(flyFrom.radiusKm), RPlace.PlaceType.CITY)
                            travelParams.sectors
                                .first()
                                .copy(fromPlaces = TravelPlaces(places.map { TravelPlace.Default.newInstanceFromRPlace(it) }))
                        }
                    }

                    else -> throw IllegalStateException("unsupported flyFrom: $flyFrom")
                }
            }
            else -> throw IllegalStateException("unsupported travelTip: $travelTipBanner")
        }

        // Swaps index 0 in a mutable copy of the list, so later sectors keep their order and the
        // input list is not changed.
        val sectors = travelParams.sectors
            .toMutableList()
            .also { it[0] = sector }
        return travelParams.copy(sectors = sectors)
    }

    /**
     * Destination is the anywhere place, so this sector suits open-ended searches.
     */
    private fun createDefaultTravelParamsSector(place: RPlace): TravelParamsSector {
        val fromPlaces = TravelPlaces(place)
        val toPlaces = TravelPlaces(TravelPlace.Default.newInstanceAnywhere())
        val status = TravelStatus.anytime()
        val stopoverTimeOfStay = TravelStatus.defaultTimeOfStay()
        return TravelParamsSector(fromPlaces, toPlaces, status, stopoverTimeOfStay)
    }

    /**
     * Identical to the default sector except the destination is the given place.
     */
    private fun createTravelParamsSector(place: RPlace, toPlace: RPlace): TravelParamsSector {
        val fromPlaces = TravelPlaces(place)
        val toPlaces = TravelPlaces(toPlace)
        val status = TravelStatus.anytime()
        val stopoverTimeOfStay = TravelStatus.defaultTimeOfStay()
        return TravelParamsSector(fromPlaces, toPlaces, status, stopoverTimeOfStay)
    }
    //endregion
}
