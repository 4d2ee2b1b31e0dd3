/*
 * Holds one sector's optional departure and arrival times, duration and stopover count. duration
 * and numberOfStopovers have no default value, so a value or null must be passed for them.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sector(
    val departureAt: TripTime? = null,
    val arrivalAt: TripTime? = null,
    val duration: Int?,
    val numberOfStopovers: Int?,
)
