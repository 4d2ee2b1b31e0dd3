/*
 * Adapts rental car location lookups into the place-picker model so the generic place picker can
 * search car rental places. Both lookups fetch locations from the rental cars repository and
 * convert each one through the same mapper, which tags every result as a cars place.
 */
package com.draviria.android.feature.search.cars.impl.domain

import com.draviria.android.feature.search.cars.api.ICarsSimplePlaceRepository
import com.draviria.android.feature.search.cars.impl.network.ResultRentalCarLocation
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import io.reactivex.Maybe
import io.reactivex.Single

class SimplePlacesCarsStrategy(
    private val rentalCarsRepository: RentalCarsRepository
) : ICarsSimplePlaceRepository {

    override fun getPlaces(placeName: String): Single<List<SimplePlace>> {
        // Each emitted location is mapped, then gathered into one list that arrives only when the
        // source completes; an error from the source fails the whole Single.
        return rentalCarsRepository.getLocationsForRentalCars(placeName).map { newInstanceOfSimplePlace(it) }.toList()
    }

    override fun getPlace(placeName: String): Maybe<SimplePlace> {
        // An empty lookup stays an empty Maybe and yields no place.
        return rentalCarsRepository.getLocationForRentalCars(placeName).map { newInstanceOfSimplePlace(it) }
    }

    /**
     * Copies location fields into the constructor's positional order, so any change to that order
     * must match SimplePlace.
     */
    private fun newInstanceOfSimplePlace(
        location: ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation
    ): SimplePlace {
        return SimplePlace(
            location.locationId,
            location.city,
            location.country,
            location.searchType,
            location.placeType,
            location.name,
            SimplePlace.SimplePlaceType.CARS_PLACE,
            location.placeKey,
            location.lat,
            location.lng
        )
    }
}
