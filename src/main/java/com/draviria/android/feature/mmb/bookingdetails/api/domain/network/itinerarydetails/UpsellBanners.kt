/*
 * Network model holding one optional nested banner whose only field is a required, non-null
 * redirect URL string.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class UpsellBanners(
    @Json(name = "bookingcom_banner")
    val bookingComBanner: BookingComBanner?,
) {
    @JsonClass(
        generateAdapter = true,
    )
    data class BookingComBanner(
        val redirectUrl: String,
    )
}
