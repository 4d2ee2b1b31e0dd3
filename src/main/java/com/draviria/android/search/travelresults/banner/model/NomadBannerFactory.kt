/*
 * Offers a nomad banner for eligible one-way searches and builds the replacement search params.
 * newInstanceIfAvailable checks the first sector against several filters and a continent lookup in
 * placesCache. Only when all of them pass does it call the converter. The converter rebuilds the
 * sectors: one for the searched destination, stopover sectors from nomadTripFactory resolved
 * through placesCache, and a closing sector for that destination again.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.NomadTripFactory
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.search.travelform.model.TravelStatus
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toLocalDateTime

class NomadBannerFactory(
    private val placesCache: PlacesCache,
    private val nomadTripFactory: NomadTripFactory,
) {

    /**
     * Every condition must hold: one-way, a single place on each side, no anywhere destination, a
     * set (not anytime) departure, no bags, and endpoints on different continents. first() throws
     * if sectors or either place list is empty.
     */
    fun newInstanceIfAvailable(currentTravelParams: TravelParams, index: Int): NomadBanner? {
        val travelParamsSector = currentTravelParams.sectors.first()
        return if (currentTravelParams.isOneWay &&
            !travelParamsSector.fromPlaces.isMultiPlace() &&
            !travelParamsSector.toPlaces.isMultiPlace() &&
            !travelParamsSector.toPlaces.containAnywhere &&
            !travelParamsSector.departureStatus.isAnytime &&
            !currentTravelParams.hasBags &&
            !placesCache.arePlacesFromSameContinent(
                travelParamsSector.fromPlaces.items.first().id,
                travelParamsSector.toPlaces.items.first().id
            )
        ) {
            val travelParams = getConvertedTravelParamsForNomad(currentTravelParams)
            NomadBanner(index, travelParams)
        } else null
    }

    private fun getConvertedTravelParamsForNomad(params: TravelParams): TravelParams {
        // Despite the name, this comes from the destination list. It anchors both the first and
        // the last sector.
        val originPlace = params.sectors.first().toPlaces.items.first()

        val sectors = mutableListOf<TravelParamsSector>()

        // Last departure date of the original search, epoch when no dates are set
        val startD = (params.sectors.first().departureStatus.dates?.lastDate ?: 0L).toLocalDateTime()

        val r1PlacesModel = TravelPlaces(originPlace)

        // Stay of 3 to 5 days at the destination
        val backTo = startD.plusDays(3)
        val back = backTo.millis
        val backTo1 = startD.plusDays(5)
        val back1 = backTo1.millis

        // For a last departure day D, the first sector gets the range D+3 to D+5.
        val status1 = TravelStatus(DateRange(back, back1))
        sectors.add(TravelParamsSector(r1PlacesModel, departureStatus = status1))

        // Passes 5 along with the anchor id. Ids the cache cannot resolve are skipped, so fewer
        // sectors may be added. Each resolved place adds a sector with the default nomad stopover
        // stay.
        nomadTripFactory.getTripIdsByPlaceId(originPlace.id, 5).forEach { placeId ->
            placesCache.getPlaceById(placeId)?.let { place ->
                val model = TravelPlaces(place)
                val status = TravelStatus.defaultNomadStopoverTimeOfStay()
                sectors.add(TravelParamsSector(model, departureStatus = status))
            }
        }

        val r2PlacesModel = TravelPlaces(originPlace)
        // The closing sector uses a one-value DateRange set one month after the start. It is added
        // last, after all stopovers.
        val back2ForwardTo = startD.plusMonths(1)
        val back2forward = back2ForwardTo.millis
        val status2 = TravelStatus(DateRange(back2forward))
        sectors.add(TravelParamsSector(r2PlacesModel, departureStatus = status2))

        // Keeps every other field of the original params, switches the search type to NOMAD and
        // replaces the sectors in the order they were added.
        return params.copy(SearchType.NOMAD, sectors = sectors)
    }
}
