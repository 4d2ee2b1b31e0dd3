/*
 * Carries a single optional booking_affilid value, converted to and from JSON by Moshi.
 */
package com.draviria.android.feature.tracking.event.model.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingAttributionProperties(
    val booking_affilid: String?
)
