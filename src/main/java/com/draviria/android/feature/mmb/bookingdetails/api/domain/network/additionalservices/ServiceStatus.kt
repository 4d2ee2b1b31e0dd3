/*
 * Lists the status values an additional service can carry. Each constant is bound by @Json to the
 * snake_case string that appears in the JSON.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@FallbackEnum(name = "Unknown")
@JsonClass(generateAdapter = false)
enum class ServiceStatus {
    @Json(name = "active_schedule_change") ActiveScheduleChange,
    @Json(name = "available") Available,
    @Json(name = "hidden_city") HiddenCity,
    @Json(name = "itinerary_change_in_progress") ItineraryChangeInProgress,
    @Json(name = "no_checked_baggage") NoCheckedBaggage,
    @Json(name = "not_yet_available") NotYetAvailable,
    @Json(name = "too_late_to_order") TooLateToOrder,
    Unknown,
}
