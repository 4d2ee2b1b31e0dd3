/*
 * Holds a passenger's contact data; email is required, while phone_number may be null or absent.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactDetails(
    val email: String,
    @Json(name = "phone_number")
    val phoneNumber: String?,
)
