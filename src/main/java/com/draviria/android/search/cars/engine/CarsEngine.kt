package com.draviria.android.search.cars.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.CurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.cars.network.CarsRequestService
import com.draviria.android.search.cars.network.RentalCarsRequestService
import com.draviria.android.search.cars.network.ResultCars
import com.draviria.android.search.cars.network.ResultNativeCarsLocation
import com.draviria.android.search.cars.network.ResultRentalCarLocation
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import timber.log.Timber

class CarsEngine(private val currencyHelper: CurrencyHelper, private var localesHelper: LocalesHelper) : Engine() {

    // Services are resolved by type, timeout name and an empty label
    private val carsService: CarsRequestService by inject(
            LabeledNamedTypeQualifier(CarsRequestService::class, Timeout.NORMAL.name, Label("")))
    /**
     * This service uses the LONG timeout, while carsService uses NORMAL.
     */
    private val rentalCarsService: RentalCarsRequestService by inject(
            LabeledNamedTypeQualifier(RentalCarsRequestService::class, Timeout.LONG.name, Label("")))

    /**
     * Method for loading Native Car location
     */
    fun getLocationsForNativeCars(query: String): Observable<ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation> {
        Timber.d("getLocationsForRentalCar(): query: %s", query)

        // Asks for at most 20 results in the current language. Results that are not an airport or
        // a city are dropped after the fetch, so fewer than 20 may be emitted, possibly none.
        return carsService.getLocations(query, 20, localesHelper.getLanguageCode())
                .map { it.results.docs }
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { it.isAirportOrCity() }
    }

    /**
     * Method for loading Native Car location
     */
    fun getLocationForNativeCars(placeName: String): Maybe<ResultNativeCarsLocation.NativeCarsLocationResponse.DetailNativeCarsLocation> {
        Timber.d("getLocationForRentalCar(): placeName: %s", placeName)

        // Emits the first airport or city in response order. Completes empty when nothing passes
        // the filter.
        return getLocationsForNativeCars(placeName)
                .firstElement()
    }

    /**
     * Method for loading Rental Car location
     */
    fun getLocationsForRentalCars(query: String): Observable<ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation> {
        Timber.d("getLocationsForRentalCar(): query: %s", query)

        // The language code goes through mapLanguage before it reaches the rental service. The
        // argument order here is language, query, limit, which differs from carsService.
        return rentalCarsService.getLocationsRentalCars(RentalCarsRequestService.mapLanguage(localesHelper.getLanguageCode()), query, 20)
                .map { it.results.docs }
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { it.isAirportOrCity() }
    }

    /**
     * Method for loading Rental Car location
     */
    fun getLocationForRentalCars(placeName: String): Maybe<ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation> {
        Timber.d("getLocationForRentalCar(): placeName: %s", placeName)

        return getLocationsForRentalCars(placeName)
                .firstElement()
    }

    /**
     * Method for making Cars Request.
     */
    fun getCars(carsSearchParams: CarsSearchParams): Single<ResultCars> {
        return fetchCars(carsSearchParams)
    }

    /**
     * Method for making Car Request
     */
    private fun fetchCars(params: CarsSearchParams): Single<ResultCars> {
        // Both id arguments get the same fixed value. Currency and language are read on each call,
        // so a changed selection applies to the next request. The request is subscribed on the IO
        // scheduler.
        return carsService.getCars(391991, 391991, params.driverAge, params.pickUpTimeInSeconds,
                                             params.dropOffTimeInSeconds, currencyHelper.selectedCurrencyCode, localesHelper.getLanguageCode())
                .subscribeOn(Schedulers.io())
    }

    enum class SearchType(val code: String) {
        LOCATION("L"),
        GEO_SEARCH("G")
    }

    enum class PlaceType(val code: String) {
        AIRPORT("A"),
        CITY("C"),
        DISTRICT("D"),
        FREE_REGION("F"),
        ISLAND("I"),
        PROVINCE("P"),
        COUNTRY("W"),
        POSTCODE("Z")
    }
}
