package com.draviria.android.feature.search.cars.impl.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The rental-cars location search: at most limit locations matching q, named in the language
 * mapLanguage gives.
 */
interface RentalCarsApiService {

    @GET("locations/search")
    fun getLocationsRentalCars(
        @Query("locale") locale: String,
        @Query("q") q: String,
        @Query("limit") limit: Int
    ): Single<ResultRentalCarLocation>

    companion object {
        /**
         * Two lower-case letters: "en-GB" or "pt_BR" gives its language part.
         */
        fun mapLanguage(languageCode: String): String =
            languageCode.substringBefore('-').substringBefore('_').lowercase()
    }
}
