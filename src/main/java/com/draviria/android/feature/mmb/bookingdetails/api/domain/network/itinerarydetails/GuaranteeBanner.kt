/*
 * Network model for a guarantee banner: a nullable state string and an optional upsell price read
 * from the upsell_price key.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.itinerarydetails

import com.draviria.android.feature.currency.api.network.PriceNetwork
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class GuaranteeBanner(
    val state: String?,
    @Json(name = "upsell_price")
    val upsellPrice: PriceNetwork?,
)
