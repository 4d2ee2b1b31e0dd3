/*
 * Replaces the display names of places kept in all four travel-parameter sets of a bundle with
 * names fetched again from the place repository. The suspend entry point gathers place and city
 * ids, fetches them in one repository call, and then rebuilds every sector immutably through copy.
 * Any place or city with no fetched entry keeps its old name.
 */
package com.draviria.android.feature.search.travelparams.impl

import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector

class RefreshPlaceNameUseCase(
    private val placeRepository: IPlaceRepository
) {

    /**
     * The bundle comes back unchanged, old language code included, when no ids are found or the
     * repository returns nothing. Only a non-empty result stamps languageCode onto the bundle.
     */
    suspend fun refresh(bundle: TravelParamsBundle, languageCode: String): TravelParamsBundle {
        val placeIds = getPlaceIds(bundle)
        if (placeIds.isEmpty()) return bundle
        val updatedPlaces = placeRepository.getPlacesById(placeIds)
        if (updatedPlaces.isEmpty()) return bundle
        return refresh(bundle, updatedPlaces, languageCode)
    }

    private fun getPlaceIds(params: TravelParamsBundle): List<String> {
        return listOf(
            params.oneWayTravelParams,
            params.returnTravelParams,
            params.multiCityTravelParams,
            params.nomadTravelParams
        ).flatMap {
            it.sectors
        }.flatMap {
            it.departure.allPlaces + it.destination.allPlaces
        }.filter {
            // Places of an unsupported type, or with an empty id, are dropped before ids are
            // taken, so their city id is not requested either.
            it.type !in unsupportedTypes && it.id.isNotEmpty()
        }.flatMap {
            // Each remaining place gives its own id plus its city id if it has one. For example,
            // place "A" in city "B" yields "A" and "B", and distinct removes repeats across
            // sectors and sets.
            listOfNotNull(it.id, it.city?.id)
        }.distinct()
    }

    private fun refresh(
        params: TravelParamsBundle,
        updatedPlaces: Map<String, com.draviria.android.feature.places.api.domain.model.Place>,
        languageCode: String
    ): TravelParamsBundle {
        return params.copy(
            languageCode = languageCode,
            oneWayTravelParams = params.oneWayTravelParams.refresh(updatedPlaces),
            returnTravelParams = params.returnTravelParams.refresh(updatedPlaces),
            multiCityTravelParams = params.multiCityTravelParams.refresh(updatedPlaces),
            nomadTravelParams = params.nomadTravelParams.refresh(updatedPlaces)
        )
    }

    private fun TravelParams.refresh(
        updatedPlaces: Map<String, com.draviria.android.feature.places.api.domain.model.Place>
    ): TravelParams {
        // Only the Places variants of departure and destination are rebuilt. Any other variant is
        // kept as is, even though getPlaceIds read ids from its allPlaces.
        return copy(
            sectors = sectors.map { sector: TravelParamsSector ->
                sector.copy(
                    departure = when (val departure = sector.departure) {
                        is Departure.Places -> Departure.Places(departure.places.refresh(updatedPlaces))
                        else -> sector.departure
                    },
                    destination = when (val destination = sector.destination) {
                        is Destination.Places -> Destination.Places(destination.places.refresh(updatedPlaces))
                        else -> sector.destination
                    }
                )
            }
        )
    }

    private fun List<Place>.refresh(
        updatedPlaces: Map<String, com.draviria.android.feature.places.api.domain.model.Place>
    ): List<Place> {
        // The place and its city are looked up separately by id, so either can be renamed alone.
        // Places of unsupported types are looked up too, but they miss unless another place shared
        // their id.
        return map { place ->
            place.copy(
                name = updatedPlaces[place.id]?.name ?: place.name,
                city = place.city?.let {
                    it.copy(name = updatedPlaces[it.id]?.name ?: it.name)
                }
            )
        }
    }

    companion object {
        /**
         * Place types that are never sent to the repository.
         */
        private val unsupportedTypes = listOf(
            PlaceType.ANYWHERE,
            PlaceType.YOUR_LOCATION,
            PlaceType.UNKNOWN
        )
    }
}
