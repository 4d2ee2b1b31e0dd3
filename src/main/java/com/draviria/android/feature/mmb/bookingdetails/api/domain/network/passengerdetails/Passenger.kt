/*
 * Holds one passenger record exchanged as JSON, mapping snake_case keys to camelCase properties
 * through @Json names. The nullable properties may be null, while PassengerJsonAdapter rejects
 * null or absent values for every other property.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds this type's adapter by looking up the class
 * PassengerJsonAdapter in the same package, whose constructor takes a Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class Passenger(
    val id: Int,
    val gender: String,
    @Json(name = "date_of_birth") val dateOfBirth: String,
    val nationality: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "middle_name") val middleName: String?,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "contact_details") val contactDetails: ContactDetails?,
    val insurance: Insurance?,
    @Json(name = "travel_document") val travelDocument: TravelDocument?,
    val baggage: Baggage,
    @Json(name = "is_change_enabled") val isChangeEnabled: Boolean,
    @Json(name = "is_change_in_progress") val isChangeInProgress: Boolean
)
