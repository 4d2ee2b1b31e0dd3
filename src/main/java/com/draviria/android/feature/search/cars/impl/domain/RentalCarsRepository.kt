/*
 * Looks up rental car pickup locations through RentalCarsApiService using RxJava.
 * getLocationsForRentalCars requests up to 20 matches for a query. The language is the
 * localeProvider code mapped by RentalCarsApiService.mapLanguage. It splits the response docs into
 * separate emissions and keeps only those flagged as an airport or city. getLocationForRentalCars
 * takes the first of those results.
 */
package com.draviria.android.feature.search.cars.impl.domain

import com.draviria.android.feature.search.cars.impl.network.RentalCarsApiService
import com.draviria.android.feature.search.cars.impl.network.ResultRentalCarLocation
import com.draviria.android.shared.base.locale.ILocaleProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import timber.log.Timber

class RentalCarsRepository(
    private val rentalCarsService: RentalCarsApiService,
    private var localeProvider: ILocaleProvider
) {

    companion object

    fun getLocationsForRentalCars(
        query: String
    ): Observable<ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation> {
        Timber.d("getLocationsForRentalCar(): query: %s", query)
        return rentalCarsService.getLocationsRentalCars(
            locale = RentalCarsApiService.mapLanguage(localeProvider.languageCode),
            q = query,
            limit = 20
        )
            .map { response ->
                response.results.docs
            }
            .flatMapObservable {
                Observable.fromIterable(it)
            }
            .filter {
                it.isAirportOrCity
            }
    }

    fun getLocationForRentalCars(
        placeName: String
    ): Maybe<ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation> {
        Timber.d("getLocationForRentalCar(): placeName: %s", placeName)
        // Completes empty when the response has no docs or none of them is an airport or city.
        return getLocationsForRentalCars(placeName).firstElement()
    }
}
