/*
 * Models a response whose single nullable field holds either a price calendar or an application
 * error. The sealed result class names both variants in its Union annotation, and its two nested
 * classes are its only subtypes, each mapped by "__typename".
 */
package com.draviria.android.search.network.response

import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryPricesCalendarResponse(
    val itineraryPricesCalendar: ItineraryPricesCalendarResult?
) {

    @Union(
        unionTypes = [
            ItineraryPricesCalendarResult.ItineraryPricesCalendar::class,
            ItineraryPricesCalendarResult.AppError::class
        ]
    )
    @JsonClass(generateAdapter = true)
    sealed class ItineraryPricesCalendarResult {
        @JsonClass(generateAdapter = true)
        class ItineraryPricesCalendar(val calendar: List<PriceCalendarItem>) : ItineraryPricesCalendarResult()

        /**
         * Its code and message override the GraphQLErrorFactory.AppError properties, and either
         * may be null.
         */
        @JsonClass(generateAdapter = true)
        class AppError(override val code: String?, override val message: String?) :
            ItineraryPricesCalendarResult(),
            GraphQLErrorFactory.AppError
    }
}
