/*
 * Holds a travel document exchanged as JSON, with a non-null identification number and a nullable
 * expiration date.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelDocument(
    @Json(name = "identification_number") val identificationNumber: String,
    @Json(name = "expiration_date") val expirationDate: String?
)
