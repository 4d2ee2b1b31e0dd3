/*
 * Holds booking change permissions parsed from JSON: three nullable top-level fields plus a nested
 * AllowSegment of nullable Ints.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the properties has a default, but all are nullable, so missing keys become null.
 */
@JsonClass(generateAdapter = true)
data class ConfigResponse(
    @Json(name = "allowed_to_change") val allowedToChange: AllowSegment?,
    @Json(name = "allowed_to_change_itinerary") val allowedToChangeItinerary: Boolean?,
    @Json(name = "allowed_to_change_segments") val allowedToChangeSegments: Boolean?
) {
    /**
     * Carries its own generateAdapter annotation, so Moshi generates a separate adapter for this
     * nested type.
     */
    @JsonClass(generateAdapter = true)
    data class AllowSegment(
        val bags: Int?,
        val flights: Int?,
        @Json(name = "insurance_add") val insuranceAdd: Int?,
        @Json(name = "insurance_change") val insuranceChange: Int?,
        val other: Int?
    )
}
