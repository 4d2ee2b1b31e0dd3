/*
 * Declares Retrofit endpoints for two searches: rental cars between pickup and drop-off locations
 * and times, and locations matching a text query. Each call returns an RxJava Single.
 */
package com.draviria.android.search.cars.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CarsRequestService {
    @GET("vehicles/search")
    fun getCars(@Query("puLocId") pickupLocationId: Long,
                @Query("doLocId") dropOffLocationId: Long,
                @Query("driverAge") driversAge: Int,
                @Query("puTimestamp") pickupTimestamp: Long,
                @Query("doTimestamp") dropOffTimestamp: Long,
                @Header("Currency") currencyCode: String,
                @Header("Language") languageCode: String): Single<ResultCars>

    /**
     * Location search sends the query and limit as query parameters and sends only the Language
     * header.
     */
    @GET("locations/search")
    fun getLocations(@Query("q") query: String,
                     @Query("limit") limit: Int,
                     @Header("Language") languageCode: String): Single<ResultNativeCarsLocation>
}
