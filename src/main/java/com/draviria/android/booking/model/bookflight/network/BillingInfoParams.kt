/*
 * Holds the billing data sent with a booking, which Moshi serializes under snake_case keys;
 * company, VAT, name and state are optional, while the address fields are required.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingInfoParams(

    @Json(name = "company_id") val companyId: String?,

    @Json(name = "company_name") val companyName: String?,

    @Json(name = "vat_number") val vatNumber: String?,

    val name: String?,

    @Json(name = "street_address") val streetAddress: String,

    val city: String,

    @Json(name = "postal_code") val postalCode: String,

    val country: String,

    @Json(name = "state") val stateCode: String?
)
