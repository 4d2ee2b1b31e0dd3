/*
 * Models the baggage part of a passenger's booking details as read from JSON by
 * BaggageJsonAdapter. The cabin and checked baggage lists must be present and non-null, while the
 * five flags stay null when absent or null.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Baggage(
    @Json(name = "cabin_baggage") val cabinBaggage: List<CabinBaggageItem>,
    @Json(name = "checked_baggage") val checkedBaggage: List<CheckedBaggageItem>,
    @Json(name = "has_blue_ribbon") val hasBlueRibbon: Boolean?,
    @Json(name = "has_hidden_city_limitations") val hasHiddenCityLimitations: Boolean?,
    @Json(name = "has_checked_baggage_limitations") val hasCheckedBaggageLimitations: Boolean?,
    @Json(name = "requires_self_transfer_recheck") val requiresSelfTransferRecheck: Boolean?,
    @Json(name = "requires_stroller_collection") val requiresStrollerCollection: Boolean?
)
