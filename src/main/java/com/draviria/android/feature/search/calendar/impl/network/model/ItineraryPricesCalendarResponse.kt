/*
 * Models the prices-calendar reply, whose single field holds either a calendar result or an
 * application error, told apart when the adapters in this package parse it. A missing or null
 * value leaves the field null.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryPricesCalendarResponse(
    val itineraryPricesCalendar: ItineraryPricesCalendarResult?
) {

    @JsonClass(generateAdapter = true)
    @Union(
        unionTypes = [
            ItineraryPricesCalendarResult.ItineraryPricesCalendar::class,
            ItineraryPricesCalendarResult.AppError::class
        ]
    )
    sealed class ItineraryPricesCalendarResult {

        @JsonClass(generateAdapter = true)
        data class ItineraryPricesCalendar(
            val calendar: List<PriceCalendarItem>?,
            val priceRatingLegend: PriceRatingLegend?
        ) : ItineraryPricesCalendarResult()

        /**
         * Takes part in GraphQLErrorFactory.AppError through the overridden code and message, both
         * optional.
         */
        @JsonClass(generateAdapter = true)
        data class AppError(
            override val code: String?,
            override val message: String?
        ) : ItineraryPricesCalendarResult(), GraphQLErrorFactory.AppError
    }
}
