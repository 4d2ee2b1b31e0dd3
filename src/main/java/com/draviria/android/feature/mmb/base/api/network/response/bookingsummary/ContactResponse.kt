/*
 * Booking contact data; email, phone and pid may each be null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactResponse(
    val email: String?,
    val phone: String?,
    val pid: Int?
)
