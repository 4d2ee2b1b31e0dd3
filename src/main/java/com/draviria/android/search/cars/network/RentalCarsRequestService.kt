package com.draviria.android.search.cars.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The rental-cars location search (as its callers use it: CarsEngine asks for at most limit
 * locations matching q, in the language mapLanguage gives).
 */
interface RentalCarsRequestService {

    @GET("locations/search")
    fun getLocationsRentalCars(@Query("locale") locale: String,
                               @Query("q") q: String,
                               @Query("limit") limit: Int): Single<ResultRentalCarLocation>

    companion object {
        /**
         * The service takes a language code of two lower-case letters; a longer app code such as
         * "en-GB" or "pt_BR" is cut to its language part.
         */
        fun mapLanguage(languageCode: String): String =
                languageCode.substringBefore('-').substringBefore('_').lowercase()
    }
}
