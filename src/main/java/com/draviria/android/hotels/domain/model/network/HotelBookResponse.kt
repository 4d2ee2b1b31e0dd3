/*
 * Models the nested JSON data.hotelPaymentUrls.bookingComPaymentUrl as three data classes with
 * non-null fields; @JsonClass(generateAdapter = true) pairs each class with the JsonAdapter of
 * matching name in this package.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotelBookResponse(
    val data: HotelBookResponseData
) {
    @JsonClass(generateAdapter = true)
    data class HotelBookResponseData(
        val hotelPaymentUrls: HotelBookData
    ) {
        @JsonClass(generateAdapter = true)
        data class HotelBookData(
            val bookingComPaymentUrl: String
        )
    }
}
