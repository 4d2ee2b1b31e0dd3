/*
 * Holds the card holder's billing and contact fields as a JSON object. Properties without a Json
 * annotation keep their own names, and only surname, firstName and idNumber may be null.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardHolderBillingDetails(
    val surname: String?,
    val phone: String,
    val country: String,
    val city: String,
    val address: String,
    val email: String,
    @Json(name = "firstname") val firstName: String?,
    @Json(name = "zip_code") val zipCode: String,
    @Json(name = "id_number") val idNumber: String?
) : JsonObject()
