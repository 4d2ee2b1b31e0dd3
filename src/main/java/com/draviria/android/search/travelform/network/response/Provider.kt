/*
 * Describes one booking offer with its price, plus a factory that builds an offer from a
 * TravelItinerary.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Provider(
    @Alias(name = "booking_url")
    val bookingUrl: String?,
    val cabin: String?,
    val code: String?,
    val name: String,
    val price: Float,
) : JsonObject() {
    object Default {
        /**
         * Takes price and booking token from the itinerary, using an empty string for a null token
         * and for cabin and code.
         */
        fun newInstanceKiwi(itinerary: TravelItinerary) = Provider(
            bookingUrl = itinerary.bookingToken ?: "",
            cabin = "",
            code = "",
            name = "Kiwi.com",
            price = itinerary.price
        )
    }
}
